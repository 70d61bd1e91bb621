/*
 * Tests BillingManager on a real CustomAppCompatActivity, gathering the user-facing messages it
 * emits through a callback. A purchase started in the test setup ends with a not-completed message
 * and a dismissed dialog; setup failures reach messages through
 * MultiCallback.onBillingSetupFinished.
 */
package billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.android.billingclient.api.BillingResult;
import com.google.android.material.navigationrail.MultiCallback;
import com.tornevo.core.activity.CustomAppCompatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import testutil.Wait;

@RunWith(RobolectricTestRunner.class)
public class BillingManagerTest {
    private final List<String> messages = new ArrayList<>();
    private BillingManager manager;

    @Before
    public void setUp() {
        CustomAppCompatActivity activity = Robolectric.buildActivity(CustomAppCompatActivity.class).setup().get();
        manager = new BillingManager(activity, messages::add, false);
    }

    @Test
    public void purchaseEndsUnpaid() {
        manager.startPurchase("course_1", "299");
        // The message arrives asynchronously, so the test waits before asserting.
        Wait.until(() -> !messages.isEmpty());
        assertEquals(Arrays.asList("Payment of 299 not completed"), messages);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void failedSetupTellsWhy() {
        // All three results carry the same debug message, yet -3 and -1 give fixed texts while 7
        // passes the debug message through.
        for (int code : new int[] {-3, -1, 7}) {
            new MultiCallback(manager, 0).onBillingSetupFinished(new BillingResult(code, "Item already owned"));
        }
        assertEquals(Arrays.asList("Service Timeout", "Service Disconnected", "Item already owned"), messages);
    }
}
