package heartbeat;

import android.content.Context;
import android.content.SharedPreferences;

/** Sends the global heartbeat once a day. */
public final class HeartbeatController implements HeartbeatSource {
    private final SharedPreferences prefs;

    public HeartbeatController(Context context) {
        prefs = context.getSharedPreferences("heartbeat", Context.MODE_PRIVATE);
    }

    /** 3 (global) the first time it is asked on a day, then 1 (none); see CodeMaps. */
    public synchronized int heartbeatCode() {
        long day = System.currentTimeMillis() / 86400000L;
        if (prefs.getLong("day", -1) == day) {
            return 1;
        }
        prefs.edit().putLong("day", day).apply();
        return 3;
    }
}
