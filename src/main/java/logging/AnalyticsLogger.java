package logging;

import com.google.android.material.navigationrail.a_2;

import java.util.Arrays;

/**
 * Hands the app's log events to the registered a_2 loggers; none are registered by default.
 */
public final class AnalyticsLogger {
    public static volatile a_2[] instances = new a_2[0];

    private AnalyticsLogger() {
    }

    public static synchronized void register(a_2 logger) {
        a_2[] grown = Arrays.copyOf(instances, instances.length + 1);
        grown[instances.length] = logger;
        instances = grown;
    }

    public static void logEvent() {
        a_2.dispatchInfo();
    }

    public static void logTileCheck() {
        a_2.dispatchVerbose();
    }

    public static void record() {
        a_2.dispatchLog();
    }
}
