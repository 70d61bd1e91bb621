package crashcore;

import java.io.File;

import crashreport.Report;

/** A stored report with its session id and the file it was read from. */
public final class SessionReport {
    public final Report report;
    public final String sessionId;
    public final File file;

    public SessionReport(Report report, String sessionId, File file) {
        this.report = report;
        this.sessionId = sessionId;
        this.file = file;
    }
}
