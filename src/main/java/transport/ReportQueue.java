package transport;

import android.util.Log;

import com.facebook.login.D_2;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import crashcore.SessionReport;
import holders.MixedHolder;

/**
 * Sends reports through a transport, at once or on demand. On-demand reports wait in pending,
 * which holds at most capacity of them, for the one thread of executor.
 */
public final class ReportQueue {
    public final MixedHolder transport;
    public final int capacity;
    public final ArrayBlockingQueue<Runnable> pending;
    public final ThreadPoolExecutor executor;
    public final D_2 counter;

    public ReportQueue(MixedHolder transport, int capacity, D_2 counter) {
        this.transport = transport;
        this.capacity = capacity;
        this.counter = counter;
        pending = new ArrayBlockingQueue<>(capacity);
        executor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, pending);
    }

    public void sendNow(SessionReport report, TaskCompletionSource<SessionReport> done) {
        try {
            transport.send(report.report);
            done.trySetResult(report);
        } catch (IOException e) {
            done.trySetException(e);
        }
    }

    public void onQueueFull() {
        Log.d("ReportQueue", "On-demand queue full at " + capacity + ": dropping a report");
    }
}
