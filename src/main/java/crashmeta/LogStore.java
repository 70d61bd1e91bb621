package crashmeta;

import java.io.File;
import java.io.IOException;

import crashstore.ReportStore;

/** The current session's log file. */
public final class LogStore {
    private final File file;

    public LogStore(File file) {
        this.file = file;
    }

    /** The log's text, or null while there is none. */
    public String currentLog() {
        try {
            return ReportStore.readText(file);
        } catch (IOException e) {
            return null;
        }
    }
}
