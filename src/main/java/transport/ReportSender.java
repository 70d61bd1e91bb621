package transport;

import serialization.ReportJson;

/** Sends crash reports through its queue to the crash report destination. */
public final class ReportSender {
    public static final ReportJson JSON = new ReportJson();
    /** Encodes a report for the transport. */
    public static final ReportJson TRANSFORM = JSON;
    public static final String DESTINATION_PRIMARY = "crashreports";
    public static final String DESTINATION_SECONDARY = "v1";

    public final ReportQueue queue;

    public ReportSender(ReportQueue queue) {
        this.queue = queue;
    }
}
