package logging;

import com.google.android.material.navigationrail.MultiCallback;

import java.util.Arrays;

/**
 * Hands the app's log events to the registered MultiCallback loggers; none are registered by default.
 */
public final class AnalyticsLogger {
    /**
     * Replaced wholesale on each register, so a reader holding the old array never sees it change.
     */
    public static volatile MultiCallback[] instances = new MultiCallback[0];

    private AnalyticsLogger() {
    }

    /**
     * Synchronized so concurrent registrations cannot overwrite each other's copy; each call grows
     * the array by one, e.g. length 2 to 3.
     */
    public static synchronized void register(MultiCallback logger) {
        MultiCallback[] grown = Arrays.copyOf(instances, instances.length + 1);
        grown[instances.length] = logger;
        instances = grown;
    }

    public static void logEvent() {
        MultiCallback.dispatchInfo();
    }

    public static void logTileCheck() {
        MultiCallback.dispatchVerbose();
    }

    public static void record() {
        MultiCallback.dispatchLog();
    }
}
