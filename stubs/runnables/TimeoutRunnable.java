// Stand-in for Play billing's timeout of a request.
package runnables;

import com.android.billingclient.api.a_2;
import com.android.billingclient.api.l_2;
import com.android.billingclient.api.n_2;
import com.google.android.gms.internal.play_billing.zzai;

import billing.BillingManager;
import listeners.BillingListener;

/** Answers a timed-out request with the timeout result: to a BillingListener, or to a BillingManager's purchases. */
public class TimeoutRunnable implements Runnable {
    private final int kind;
    private final a_2 client;
    private final Object target;

    public TimeoutRunnable(int kind, a_2 client, Object target, boolean unused) {
        this.kind = kind;
        this.client = client;
        this.target = target;
    }

    @Override
    public void run() {
        client.f(l_2.a(24, kind, n_2.k));
        if (target instanceof BillingListener) {
            ((BillingListener) target).onResult(n_2.k, zzai.zzk());
        } else {
            ((BillingManager) target).onPurchasesQueried(n_2.k, zzai.zzk());
        }
    }
}
