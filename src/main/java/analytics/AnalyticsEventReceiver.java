package analytics;

import android.os.Bundle;

/** Gets each analytics event by name with its parameters. */
public interface AnalyticsEventReceiver {
    void onEvent(Bundle params, String name);
}
