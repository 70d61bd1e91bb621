package serialization;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;

import crashreport.Report;

/** Writes reports as JSON and reads them back. */
public final class ReportJson {
    private static final Gson GSON = new Gson();

    public String toJson(Object value) {
        return GSON.toJson(value);
    }

    /** Text that holds no report fails like an unreadable file. */
    public static Report parseReport(String json) throws IOException {
        try {
            Report report = GSON.fromJson(json, Report.class);
            if (report == null) {
                throw new IOException("No report");
            }
            return report;
        } catch (JsonParseException e) {
            throw new IOException(e);
        }
    }
}
