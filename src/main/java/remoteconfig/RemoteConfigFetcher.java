/*
 * Decides whether a remote config fetch is due and, if so, runs it off the caller's thread. The
 * HTTP request on executor sends the given headers and turns the JSON reply into a ConfigResult. A
 * CallbackDispatcher of kind 2 then continues on the same executor with the start time. The tests
 * show it recording status -1 and that time on success, 2 on a throttled fetch and 1 on other
 * failures.
 */
package remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.Executor;

import app.callbacks.CallbackDispatcher;

/** Fetches the remote config from its server unless the last fetch is recent enough. */
public class RemoteConfigFetcher {
    public final ConfigMetadataStore metadataStore;
    private final URL endpoint;
    private final Executor executor;

    public RemoteConfigFetcher(ConfigMetadataStore metadataStore, URL endpoint, Executor executor) {
        this.metadataStore = metadataStore;
        this.endpoint = endpoint;
        this.executor = executor;
    }

    /**
     * Answers with cached while the last fetch is younger than minimumIntervalSeconds; otherwise
     * fetches with the headers, and the outcome is recorded in the metadata.
     */
    public Task<ConfigResult> fetchIfNeeded(Task<ConfigResult> cached, long minimumIntervalSeconds, Map<String, String> headers) {
        Date now = new Date();
        // The cache is reused only if it succeeded and the stored fetch time is younger than the
        // interval. With 3600 s, a fetch 600,000 ms ago is reused. With no stored time the age is
        // the full epoch time, so a fetch runs.
        if (cached.isSuccessful() && now.getTime() - metadataStore.preferences.getLong("last_fetch_time_in_millis", 0L) < minimumIntervalSeconds * 1000) {
            return cached;
        }
        // now is taken before the request starts, so the recorded fetch time is the request's
        // start.
        return Tasks.call(executor, () -> fetch(headers)).continueWithTask(executor, new CallbackDispatcher(2, this, now));
    }

    private ConfigResult fetch(Map<String, String> headers) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) endpoint.openConnection();
        try {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            // getResponseCode sends the request and waits for the status line.
            int status = connection.getResponseCode();
            // 429 gets its own exception type so the outcome can be recorded as throttled rather
            // than failed.
            if (status == 429) {
                throw new FirebaseRemoteConfigFetchThrottledException("The fetch was throttled.");
            }
            if (status != 200) {
                throw new FirebaseRemoteConfigServerException(status, "The fetch failed. HTTP status code: " + status, 0);
            }
            // JSON fields with no match in ConfigResult are ignored, and a missing "entries"
            // leaves it null.
            return new Gson().fromJson(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8), ConfigResult.class);
        } finally {
            // Runs on success and on every thrown exception.
            connection.disconnect();
        }
    }
}
