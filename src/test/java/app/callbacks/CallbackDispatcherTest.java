package app.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.androidbrowserhelper.trusted.g_2;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTrace;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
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
import testutil.Wait;

@RunWith(RobolectricTestRunner.class)
public class CallbackDispatcherTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ConfigMetadataStore store = new ConfigMetadataStore(context.getSharedPreferences("remote_config", 0));
    private final List<String> heard = new ArrayList<>();
    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** A loopback page answering with status and body; the X-Test header it gets goes to heard. */
    private URL serve(String path, int status, String body) throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.start();
        }
        server.createContext(path, exchange -> {
            heard.add(exchange.getRequestHeaders().getFirst("X-Test"));
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        return new URL("http", InetAddress.getLoopbackAddress().getHostAddress(), server.getAddress().getPort(), path);
    }

    private int fetchStatus() {
        return store.preferences.getInt("last_fetch_status", 0);
    }

    @Test
    public void kind2RecordsTheFetchOutcome() throws Exception {
        RemoteConfigFetcher fetcher = new RemoteConfigFetcher(store, null, Runnable::run);
        Task<ConfigResult> fetched = Tasks.forResult(new ConfigResult());
        assertSame(fetched, new CallbackDispatcher(2, fetcher, new Date(1234)).then(fetched));
        assertEquals(-1, fetchStatus());
        assertEquals(1234, store.preferences.getLong("last_fetch_time_in_millis", 0));
        new CallbackDispatcher(2, fetcher, new Date()).then(Tasks.forException(new FirebaseRemoteConfigFetchThrottledException("throttled")));
        assertEquals(2, fetchStatus());
        new CallbackDispatcher(2, fetcher, new Date()).then(Tasks.forException(new IOException("offline")));
        assertEquals(1, fetchStatus());
    }

    @Test
    public void kind3FetchesWithTheHeaders() throws Exception {
        RemoteConfigFetcher fetcher = new RemoteConfigFetcher(store, serve("/fetch", 200, "{\"entries\":{\"welcome\":\"hi\"}}"), Runnable::run);
        HashMap<String, String> headers = new HashMap<>(Collections.singletonMap("X-Test", "custom"));
        Task<ConfigResult> task = (Task<ConfigResult>) new CallbackDispatcher(3, fetcher, headers).then(Tasks.forResult(null));
        Wait.until(task::isComplete);
        assertEquals("hi", task.getResult().entries.get("welcome"));
        assertEquals(Arrays.asList("custom"), heard);
        assertEquals(-1, fetchStatus());
    }

    /** One realtime attempt on the connection from the page. */
    private void attempt(ConfigHttpFetcher fetcher, String path, int status, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) serve(path, status, body).openConnection();
        new CallbackDispatcher(4, fetcher, Tasks.forResult(connection)).then(Tasks.forResult(null));
    }

    @Test
    public void defaultKindRunsOneRealtimeAttempt() throws Exception {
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
        fetcher.retriesRemaining = 3;
        attempt(fetcher, "/denied", 403, "Realtime is off for this project");
        assertEquals(3, fetcher.retriesRemaining);
        attempt(fetcher, "/busy", 503, "");
        assertEquals(2, fetcher.retriesRemaining);
        assertEquals(1, store.getFailedStreams());
        long retryIn = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
        assertTrue(retryIn > 60_000);
        // The server ends the stream after one message: listening stops and a reconnect follows.
        attempt(fetcher, "/stream", 200, "{\"latestTemplateVersionNumber\":5}\n");
        assertEquals(7, fetcher.retriesRemaining);
        assertEquals(0, store.getFailedStreams());
        assertEquals(Arrays.asList(null, "Realtime is off for this project", null, null, "{\"latestTemplateVersionNumber\":5}"), heard);
    }

    @Test
    public void thenObjectCachesTheResult() throws Exception {
        ConfigTaskHolder holder = new ConfigTaskHolder();
        ConfigResult result = new ConfigResult();
        Task<?> task = new CallbackDispatcher(0, holder, result).then((Object) "done");
        assertSame(result, holder.cachedTask.getResult());
        assertSame(result, task.getResult());
    }

    @Test
    public void kind0NamesEachVersionValue() {
        shadowOf(context.getPackageManager()).setSystemFeature("android.hardware.type.watch", true);
        context.getPackageManager().setInstallerPackageName(context.getPackageName(), "com.android vending");
        String[] expected = {"34", "24", "watch", "com.android_vending"};
        for (int field = 1; field <= 4; field++) {
            VersionEntry entry = (VersionEntry) new CallbackDispatcher(0, "value" + field, new g_2(field)).create(type -> context);
            assertEquals("value" + field, entry.name);
            assertEquals(expected[field - 1], entry.version);
        }
    }

    @Test
    public void otherKindsRunTheFactoryInATraceSection() {
        ComponentDefinition definition = new ComponentDefinition(resolver -> new ArrayList<>(ShadowTrace.getCurrentSections()) + " " + resolver.get(Context.class));
        assertEquals("[fire-app] " + context, new CallbackDispatcher(1, "fire-app", definition).create(type -> context));
        assertTrue(ShadowTrace.getCurrentSections().isEmpty());
    }
}
