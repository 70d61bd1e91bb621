package androidx.appcompat.app;

import android.content.SharedPreferences;

public final class M_2 {
    private M_2() {
    }

    /** Stores the boolean under the key. */
    public static void x(SharedPreferences preferences, String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
