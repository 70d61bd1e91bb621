/*
 * Hands out an installation id and token as already-completed tasks, each a random UUID made on
 * first request and reused afterward.
 */
package installations;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/** Makes the installation's id and token once and keeps them in preferences. */
public final class InstallationsClient implements InstallationsApi {
    private final SharedPreferences prefs;

    public InstallationsClient(Context context) {
        prefs = context.getSharedPreferences("installations", Context.MODE_PRIVATE);
    }

    @Override
    public Task<String> getId() {
        return Tasks.forResult(stored("id"));
    }

    @Override
    public Task<InstallationToken> getToken() {
        return Tasks.forResult(new InstallationToken(stored("token")));
    }

    /**
     * Synchronized so two first calls cannot store different values; apply updates the in-memory
     * preferences at once and writes to disk in the background.
     */
    private synchronized String stored(String key) {
        String value = prefs.getString(key, null);
        if (value == null) {
            value = UUID.randomUUID().toString();
            prefs.edit().putString(key, value).apply();
        }
        return value;
    }
}
