package analytics;

/** The doubt screen's events, logged as app events. */
public final class AnalyticsLogger {
    private AnalyticsLogger() {
    }

    public static void logScreenView() {
        logging.AnalyticsLogger.logEvent();
    }

    public static void logDoubtSubmit() {
        logging.AnalyticsLogger.logEvent();
    }
}
