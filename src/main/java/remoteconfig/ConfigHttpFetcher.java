package remoteconfig;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import app.callbacks.CallbackDispatcher;

/**
 * The realtime config connection: hands each update message to the listener, and reconnects after
 * a backoff that doubles with each failed connection.
 */
public class ConfigHttpFetcher {
    public interface Listener {
        void onUpdate(String message);

        void onError(FirebaseRemoteConfigServerException error);
    }

    public final ConfigMetadataStore metadataStore;
    public int retriesRemaining = 8;
    private final URL endpoint;
    private final Executor executor;
    private final Listener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean connectionRunning;

    public ConfigHttpFetcher(ConfigMetadataStore metadataStore, URL endpoint, Executor executor, Listener listener) {
        this.metadataStore = metadataStore;
        this.endpoint = endpoint;
        this.executor = executor;
        this.listener = listener;
    }

    /** Makes one connection attempt unless one is running; the dispatcher handles its outcome. */
    public void connect() {
        synchronized (this) {
            if (connectionRunning) {
                return;
            }
        }
        Task<HttpURLConnection> connection = Tasks.call(executor, () -> (HttpURLConnection) endpoint.openConnection());
        connection.continueWithTask(executor, new CallbackDispatcher(4, this, connection));
    }

    public synchronized void setConnectionRunning(boolean running) {
        connectionRunning = running;
    }

    public static boolean isRetryableStatus(int status) {
        return status == 408 || status == 429 || status == 502 || status == 503 || status == 504;
    }

    public static void closeConnection(HttpURLConnection connection) {
        if (connection != null) {
            connection.disconnect();
        }
    }

    /** Counts the failure and ends the backoff 2^failures minutes (at most 256) after time. */
    public void recordFailedConnection(Date time) {
        int failures = metadataStore.getFailedStreams() + 1;
        metadataStore.setBackoff(failures, new Date(time.getTime() + TimeUnit.MINUTES.toMillis(1L << Math.min(failures, 8))));
    }

    /** Reconnects once the backoff has passed, while retries remain. */
    public synchronized void retryAfterBackoff() {
        if (retriesRemaining > 0) {
            retriesRemaining--;
            handler.postDelayed(this::connect, Math.max(0, metadataStore.getBackoffEndTime().getTime() - System.currentTimeMillis()));
        }
    }

    public void reportServerError(FirebaseRemoteConfigServerException error) {
        listener.onError(error);
    }

    /** The text the server sent with its error answer. */
    public static String readErrorMessage(InputStream stream) {
        return stream == null ? "" : new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8)).lines().collect(Collectors.joining("\n"));
    }

    public StreamListener createStreamListener(HttpURLConnection connection) {
        return new StreamListener(connection);
    }

    /** Reads the open connection's messages, one a line, until the server ends the stream. */
    public class StreamListener {
        private final HttpURLConnection connection;

        StreamListener(HttpURLConnection connection) {
            this.connection = connection;
        }

        public void listen() throws IOException {
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8));
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                if (!line.isEmpty()) {
                    listener.onUpdate(line);
                }
            }
        }
    }
}
