/*
 * Stores the server's config as one JSON string under BASIC_CONFIG in the app preferences and
 * parses it again on every read. Each flag check is true only when the basic section exists and
 * the flag is exactly "1".
 */
package config;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.tornevo.core.Appx;
import com.tornevo.core.utils.AppUtils;

/** Keeps the basic config that the app fetches from the server at start, in the preferences. */
public final class AppConfig {
    public static final AppConfig INSTANCE = new AppConfig();
    private static final String KEY = "BASIC_CONFIG";

    private AppConfig() {
    }

    public static void setConfig(ConfigModel config) {
        preferences().edit().putString(KEY, new Gson().toJson(config)).apply();
    }

    public static ConfigModel getConfig() {
        // With nothing stored the string is null and Gson returns null, so callers must check, as
        // hasBasicConfig does.
        return new Gson().fromJson(preferences().getString(KEY, null), ConfigModel.class);
    }

    public static boolean hasBasicConfig() {
        ConfigModel config = getConfig();
        return config != null && config.getBasic() != null;
    }

    public static boolean isTestPassAfterPurchase() {
        return hasBasicConfig() && "1".equals(getConfig().getBasic().getTEST_PASS_AFTER_PURCHASE());
    }

    public static boolean isRestricted() {
        return hasBasicConfig() && "1".equals(getConfig().getBasic().getRESTRICTED());
    }

    private static SharedPreferences preferences() {
        return AppUtils.getPreferences(Appx.context);
    }
}
