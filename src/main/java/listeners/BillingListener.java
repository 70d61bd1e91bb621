package listeners;

import com.android.billingclient.api.BillingResult;

import java.util.List;

import billing.BillingManager;

/** Gets the product details of a purchase flow (kind 6); a failed query tells the user why. */
public class BillingListener {
    private final BillingManager manager;

    public BillingListener(BillingManager manager, int kind) {
        this.manager = manager;
    }

    public void onResult(BillingResult result, List<?> products) {
        if (result.a != 0) {
            manager.view.playBillingMessage(result.b);
        }
    }
}
