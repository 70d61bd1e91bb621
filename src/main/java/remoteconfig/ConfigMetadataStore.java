/*
 * Persists the remote config's fetch metadata in the given SharedPreferences: a last-fetch status
 * code, the number of failed realtime streams and when their backoff ends. Each write holds lock
 * and finishes with apply(), which commits in memory at once and writes to disk in the background.
 */
package remoteconfig;

import android.content.SharedPreferences;

import java.util.Date;

/** What the remote config keeps between runs: the last fetch's status and time, and the realtime backoff. */
public class ConfigMetadataStore {
    /**
     * Read back when no backoff end time has been stored, so -1 ms tells "never set" apart from a
     * real time.
     */
    public static final Date NO_BACKOFF_TIME = new Date(-1L);

    public final Object lock = new Object();
    public final SharedPreferences preferences;

    public ConfigMetadataStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void recordThrottledFetch() {
        // Status 2 marks a throttled fetch and 1 a failed one; the success path stores -1
        // elsewhere.
        setFetchStatus(2);
    }

    public void recordFailedFetch() {
        setFetchStatus(1);
    }

    private void setFetchStatus(int status) {
        synchronized (lock) {
            preferences.edit().putInt("last_fetch_status", status).apply();
        }
    }

    public int getFailedStreams() {
        return preferences.getInt("num_failed_realtime_streams", 0);
    }

    public Date getBackoffEndTime() {
        return new Date(preferences.getLong("realtime_backoff_end_time_in_millis", NO_BACKOFF_TIME.getTime()));
    }

    public void setBackoff(int failedStreams, Date endTime) {
        synchronized (lock) {
            // Both values go in one editor, so they are applied together.
            preferences.edit().putInt("num_failed_realtime_streams", failedStreams).putLong("realtime_backoff_end_time_in_millis", endTime.getTime()).apply();
        }
    }
}
