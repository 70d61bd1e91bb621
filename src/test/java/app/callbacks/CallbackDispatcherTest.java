/*
 * Drives CallbackDispatcher's kinds directly with ready-made tasks instead of through an executor.
 * answering builds an HttpURLConnection with a fixed status and body that opens no network. With
 * kind 2 the dispatcher records fetch outcomes, and with kind 3 it fetches with headers. Kind 4
 * runs one realtime attempt with its retry count and backoff. Kind 0 caches a result in a holder
 * or names version values, and kind 1 runs a factory inside a trace section.
 */
package app.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.androidbrowserhelper.trusted.g_2;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTrace;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import components.ComponentDefinition;
import remoteconfig.ConfigHttpFetcher;
import remoteconfig.ConfigMetadataStore;
import remoteconfig.ConfigResult;
import remoteconfig.ConfigTaskHolder;
import remoteconfig.RemoteConfigFetcher;

@RunWith(RobolectricTestRunner.class)
public class CallbackDispatcherTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ConfigMetadataStore store = new ConfigMetadataStore(context.getSharedPreferences("remote_config", 0));

    /** The config server's answer: status, with body as its content or (from 400 on) its error text. */
    private static HttpURLConnection answering(int status, String body) throws IOException {
        // The .invalid domain never resolves, and connect does nothing, so the request stays in
        // memory.
        return new HttpURLConnection(new URL("http://config.invalid/")) {
            {
                // getResponseCode returns this field as soon as it is no longer -1, so no status
                // line is parsed.
                responseCode = status;
            }

            @Override
            public InputStream getInputStream() {
                return new ByteArrayInputStream(body.getBytes());
            }

            @Override
            public InputStream getErrorStream() {
                // Error replies serve the same bytes, so error text can be read from either
                // stream.
                return getInputStream();
            }

            @Override
            public void connect() {
            }

            @Override
            public void disconnect() {
            }

            @Override
            public boolean usingProxy() {
                return false;
            }
        };
    }

    private int fetchStatus() {
        // Defaults to 0, which none of the recorded outcomes (-1, 1, 2) uses, so "never recorded"
        // stays distinct.
        return store.preferences.getInt("last_fetch_status", 0);
    }

    @Test
    public void kind2RecordsTheFetchOutcome() throws Exception {
        // A null endpoint is enough because kind 2 only records the outcome; Runnable::run runs
        // work on the calling thread.
        RemoteConfigFetcher fetcher = new RemoteConfigFetcher(store, null, Runnable::run);
        Task<ConfigResult> fetched = Tasks.forResult(new ConfigResult());
        // A successful task comes back as the same instance, and the Date passed in (1234 ms)
        // becomes the stored fetch time.
        assertSame(fetched, new CallbackDispatcher(2, fetcher, new Date(1234)).then(fetched));
        assertEquals(-1, fetchStatus());
        assertEquals(1234, store.preferences.getLong("last_fetch_time_in_millis", 0));
        // A throttled failure is stored as status 2.
        new CallbackDispatcher(2, fetcher, new Date()).then(Tasks.forException(new FirebaseRemoteConfigFetchThrottledException("throttled")));
        assertEquals(2, fetchStatus());
        // Any other exception, here an IOException, is stored as status 1.
        new CallbackDispatcher(2, fetcher, new Date()).then(Tasks.forException(new IOException("offline")));
        assertEquals(1, fetchStatus());
    }

    @Test
    public void kind3FetchesWithTheHeaders() throws Exception {
        HttpURLConnection connection = answering(200, "{\"entries\":{\"welcome\":\"hi\"}}");
        // The custom handler makes openConnection hand back the prepared connection instead of
        // contacting a host.
        URL server = new URL(null, "http://config.invalid/", new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) {
                return connection;
            }
        });
        RemoteConfigFetcher fetcher = new RemoteConfigFetcher(store, server, Runnable::run);
        HashMap<String, String> headers = new HashMap<>(Collections.singletonMap("X-Test", "custom"));
        // The input task's result is ignored: kind 3 runs a fresh fetch, and it completes inline
        // because the executor runs on the caller's thread.
        Task<ConfigResult> task = (Task<ConfigResult>) new CallbackDispatcher(3, fetcher, headers).then(Tasks.forResult(null));
        assertEquals("hi", task.getResult().entries.get("welcome"));
        assertEquals("custom", connection.getRequestProperty("X-Test"));
        // A fetch run through kind 3 also records the success status.
        assertEquals(-1, fetchStatus());
    }

    @Test
    public void defaultKindRunsOneRealtimeAttempt() throws Exception {
        List<String> heard = new ArrayList<>();
        ConfigHttpFetcher fetcher = new ConfigHttpFetcher(store, null, Runnable::run, new ConfigHttpFetcher.Listener() {
            @Override
            public void onUpdate(String message) {
                heard.add(message);
            }

            @Override
            public void onError(FirebaseRemoteConfigServerException error) {
                heard.add(error.getMessage());
            }
        });
        // Starting from 3 retries makes each step's change visible.
        fetcher.retriesRemaining = 3;
        // A 403 passes its error text to onError and leaves the retry count at 3.
        new CallbackDispatcher(4, fetcher, Tasks.forResult(answering(403, "Realtime is off"))).then(Tasks.forResult(null));
        assertEquals(3, fetcher.retriesRemaining);
        // A 503 uses one retry (3 to 2), counts one failed stream, and schedules the next attempt
        // on the main looper more than 60 s ahead.
        new CallbackDispatcher(4, fetcher, Tasks.forResult(answering(503, ""))).then(Tasks.forResult(null));
        assertEquals(2, fetcher.retriesRemaining);
        assertEquals(1, store.getFailedStreams());
        assertTrue(shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis() > 60_000);
        // A 200 resets the retries to 7 and the failed streams to 0, and passes the body without
        // its trailing newline to onUpdate.
        new CallbackDispatcher(4, fetcher, Tasks.forResult(answering(200, "{\"version\":5}\n"))).then(Tasks.forResult(null));
        assertEquals(7, fetcher.retriesRemaining);
        assertEquals(0, store.getFailedStreams());
        assertEquals(Arrays.asList("Realtime is off", "{\"version\":5}"), heard);
    }

    @Test
    public void thenObjectCachesTheResult() throws Exception {
        ConfigTaskHolder holder = new ConfigTaskHolder();
        ConfigResult result = new ConfigResult();
        // The argument to then is ignored. The result is stored in the holder as a completed task,
        // and that same task is returned.
        Task<?> task = new CallbackDispatcher(0, holder, result).then((Object) "done");
        assertSame(result, holder.cachedTask.getResult());
        assertSame(result, task.getResult());
    }

    @Test
    public void kind0NamesEachVersionValue() {
        // A watch feature and an installer name containing a space feed the third and fourth
        // values; the space comes back as an underscore.
        shadowOf(context.getPackageManager()).setSystemFeature("android.hardware.type.watch", true);
        context.getPackageManager().setInstallerPackageName(context.getPackageName(), "com.android vending");
        String[] expected = {"34", "24", "watch", "com.android_vending"};
        for (int field = 1; field <= 4; field++) {
            // The resolver returns the context for any requested type.
            VersionEntry entry = (VersionEntry) new CallbackDispatcher(0, "value" + field, new g_2(field)).create(type -> context);
            assertEquals("value" + field, entry.name);
            assertEquals(expected[field - 1], entry.version);
        }
    }

    @Test
    public void otherKindsRunTheFactoryInATraceSection() {
        // While running, the factory reports the open trace sections and the context it resolved.
        ComponentDefinition definition = new ComponentDefinition(resolver -> ShadowTrace.getCurrentSections() + " " + resolver.get(Context.class));
        assertEquals("[fire-app] " + context, new CallbackDispatcher(1, "fire-app", definition).create(type -> context));
        // The section is closed again once the factory returns.
        assertTrue(ShadowTrace.getCurrentSections().isEmpty());
    }
}
