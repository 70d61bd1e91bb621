package mediautil;

import com.google.android.exoplayer2.util.Util;

public final class TimeUnits {
    private TimeUnits() {
    }

    /** Milliseconds to microseconds; an unset time stays unset. */
    public static long msToUs(long ms) {
        return Util.msToUs(ms);
    }
}
