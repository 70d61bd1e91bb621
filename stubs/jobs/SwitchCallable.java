// Stand-in for Play billing's purchases request.
package jobs;

import com.android.billingclient.api.a_2;
import com.android.billingclient.api.n_2;
import com.google.android.gms.internal.play_billing.zzai;

import java.util.List;
import java.util.concurrent.Callable;

import billing.BillingManager;

public class SwitchCallable implements Callable<Void> {
    private final a_2 client;
    private final BillingManager manager;

    public SwitchCallable(int kind, a_2 client, BillingManager manager) {
        this.client = client;
        this.manager = manager;
    }

    /** Answers with the ids of the products owned, on the main thread. */
    @Override
    public Void call() {
        List<String> purchases = zzai.zzj(a_2.owned);
        client.b().post(() -> manager.onPurchasesQueried(n_2.l, purchases));
        return null;
    }
}
