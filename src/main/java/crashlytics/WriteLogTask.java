/*
 * Captures a timestamp and message at construction and adds the line only when run; e.g. 42 and
 * "start" become "42 start" in the controller's shared list.
 */
package crashlytics;

/** Appends "timestamp message" to the controller's log. */
public class WriteLogTask implements Runnable {
    private final CrashlyticsController controller;
    private final long timestamp;
    private final String message;

    public WriteLogTask(CrashlyticsController controller, long timestamp, String message) {
        this.controller = controller;
        this.timestamp = timestamp;
        this.message = message;
    }

    @Override
    public void run() {
        controller.logs.add(timestamp + " " + message);
    }
}
