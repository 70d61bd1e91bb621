// Stand-in for Play billing's client: connects at once and owns no purchase, so every purchase ends unpaid.
package com.android.billingclient.api;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.play_billing.zzb;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.function.Consumer;

public class a_2 {
    /** Product ids bought; only a test adds to it. */
    public static final Set<String> owned = new HashSet<>();
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean connected;
    /** Whether product details can be queried. */
    public boolean p;

    /** Connects and answers the setup result on the main thread. */
    public void g(Consumer<BillingResult> listener) {
        connected = true;
        p = true;
        handler.post(() -> listener.accept(n_2.l));
    }

    public boolean a() {
        return connected;
    }

    public Handler b() {
        return handler;
    }

    /** The result to report when a request could not be started. */
    public BillingResult d() {
        return connected ? n_2.i : n_2.j;
    }

    /** Runs task off the main thread; after timeoutMs an unfinished task is cancelled and onTimeout runs on h. */
    public Future<?> e(Callable<?> task, long timeoutMs, Runnable onTimeout, Handler h) {
        Future<?> future;
        try {
            future = EXECUTOR.submit(task);
        } catch (RejectedExecutionException ex) {
            return null;
        }
        h.postDelayed(() -> {
            if (!future.isDone()) {
                future.cancel(true);
                onTimeout.run();
            }
        }, timeoutMs);
        return future;
    }

    public void f(String record) {
        zzb.zzk("BillingClient", record);
    }
}
