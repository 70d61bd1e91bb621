/*
 * Formats a crash into one line at construction and adds it to the controller's fatal events only
 * when called.
 */
package crashlytics;

import settings.SettingsProvider;

import java.util.concurrent.Callable;

/** Persists a crash as "timestamp thread error" among the controller's fatal events. */
public class FatalEventCallable implements Callable<Void> {
    private final CrashlyticsController controller;
    private final String event;

    public FatalEventCallable(CrashlyticsController controller, long timestamp, Throwable error, Thread thread, SettingsProvider settings) {
        this.controller = controller;
        // The error goes through Throwable.toString, so 42, thread main and
        // IllegalStateException("x") give "42 main java.lang.IllegalStateException: x".
        this.event = timestamp + " " + thread.getName() + " " + error;
    }

    @Override
    public Void call() {
        controller.fatalEvents.add(event);
        return null;
    }
}
