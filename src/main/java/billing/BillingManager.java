package billing;

import com.android.billingclient.api.BillingResult;
import com.tornevo.core.activity.CustomAppCompatActivity;

import java.util.List;

import ui.BillingView;

/**
 * One Play purchase: connects the billing client, whose setup answer (MultiCallback.onBillingSetupFinished)
 * queries the products and the purchases, and tells the user whether the product was bought.
 */
public class BillingManager {
    public final CustomAppCompatActivity activity;
    public final BillingView view;
    public final com.android.billingclient.api.a_2 client = new com.android.billingclient.api.a_2();
    /** Refreshes the screen as soon as the client connects. */
    public final boolean queryOnConnect;
    private String productId;
    private String price;

    public BillingManager(CustomAppCompatActivity activity, BillingView view, boolean queryOnConnect) {
        this.activity = activity;
        this.view = view;
        this.queryOnConnect = queryOnConnect;
    }

    public void startPurchase(String productId, String price) {
        this.productId = productId;
        this.price = price;
        activity.showPleaseWaitDialog();
        client.g(result -> new com.google.android.material.navigationrail.MultiCallback(this, 0).onBillingSetupFinished(result));
    }

    /** Shows the screen again, with what the user now owns. */
    public void refresh() {
        activity.recreate();
    }

    /** The end of the flow: paid only when the purchases hold the product. */
    public void onPurchasesQueried(BillingResult result, List<?> purchases) {
        if (result.a == 0 && purchases.contains(productId)) {
            view.playBillingMessage("Payment successful");
            refresh();
        } else {
            view.playBillingMessage("Payment of " + price + " not completed");
        }
    }
}
