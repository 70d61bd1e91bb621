// Stand-in for Play billing's product-details request.
package runnables;

import com.android.billingclient.api.a_2;
import com.android.billingclient.api.n_2;

import java.util.concurrent.Callable;

import listeners.BillingListener;
import queries.ProductQuery;

public class QueryCallable implements Callable<Void> {
    private final a_2 client;
    private final ProductQuery query;
    private final BillingListener listener;

    public QueryCallable(a_2 client, ProductQuery query, BillingListener listener, int kind) {
        this.client = client;
        this.query = query;
        this.listener = listener;
    }

    /** Answers with the products asked for, on the main thread. */
    @Override
    public Void call() {
        client.b().post(() -> listener.onResult(n_2.l, query.products));
        return null;
    }
}
