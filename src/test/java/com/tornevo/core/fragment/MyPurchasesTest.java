/*
 * Exercises MyPurchaseActivity and its MyPurchases fragment under Robolectric against a fresh
 * BackendStub for each test. The tests cover listing the signed-in user's purchases, cancelling,
 * extending validity, opening an invoice, and the offline and unreachable-server states. Some
 * tests change app behaviour through process-wide AppConfig flags set before the activity is
 * opened. Rows are reached through row(), which waits for the adapter, scrolls so the row is bound
 * and returns its view; one test calls MyPurchases.filterPurchases directly on models built with
 * Gson.
 */
package com.tornevo.core.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tornevo.core.R;
import com.tornevo.core.activity.MyPurchaseActivity;
import com.tornevo.core.activity.ViewInvoiceActivity;
import com.tornevo.core.model.MyPurchaseModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendStub;
import config.AppConfig;
import config.ConfigModel;
import testutil.Wait;

@RunWith(RobolectricTestRunner.class)
public class MyPurchasesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private BackendStub backend;
    private ActivityController<MyPurchaseActivity> controller;
    private MyPurchaseActivity activity;

    @Before
    public void setUp() {
        backend = BackendStub.start(context);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static void setConfig(String flag) {
        // Builds a config whose basic section sets the given flag to '1'; the JSON has unquoted
        // names and single quotes, which Gson's lenient reading accepts.
        AppConfig.setConfig(new Gson().fromJson("{basic:{" + flag + ":'1'}}", ConfigModel.class));
    }

    private void open() {
        // The purchases load after setup returns, so callers reach rows through row().
        controller = Robolectric.buildActivity(MyPurchaseActivity.class).setup();
        activity = controller.get();
    }

    /** The view of the row at position, once the purchases are shown. */
    private View row(int position) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        Wait.until(() -> list.getAdapter() != null);
        // RecyclerView binds holders only for rows that are laid out, so scrolling first makes a
        // far row's holder exist.
        list.scrollToPosition(position);
        Wait.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsPurchasesWithRepeatedOneNotExtendable() {
        open();
        View first = row(0);
        // The server's answer for the signed-in user gives five rows.
        assertEquals(5, ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals("SSC Quantitative Aptitude", text(first, R.id.purchase_title));
        assertEquals("Valid till 2025-06-30", text(first, R.id.purchase_validity));
        // Row 0 is an earlier repeat of a type-1 purchase, so its extend button is hidden; row 1
        // keeps its button.
        assertEquals(View.GONE, first.findViewById(R.id.purchase_extend).getVisibility());
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.purchase_extend).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.progress_layout).getVisibility());
    }

    @Test
    public void filterMarksEveryEarlierRepeatOfTypeOneButTheLast() {
        String a = "{itemid:'1',itemtypeid:'1',course:[{extended_validity_price:'99'}]}";
        String other = "{itemid:'1',itemtypeid:'2',course:[{extended_validity_price:'99'}]}";
        // Five models with the same itemid: type 1 at positions 0, 3 and 4, type 2 at positions 1
        // and 2.
        List<MyPurchaseModel> purchases = new Gson().fromJson("[" + a + "," + other + "," + other + "," + a + "," + a + "]",
                new TypeToken<List<MyPurchaseModel>>() { }.getType());
        List<MyPurchaseModel> filtered = new MyPurchases().filterPurchases(purchases);
        // Expected: the earlier type-1 repeats at positions 0 and 3 get extended price -1, and the
        // last one at position 4 keeps 99. Both type-2 repeats keep 99, so only type 1 is marked.
        String[] prices = {"-1", "99", "99", "-1", "99"};
        for (int i = 0; i < prices.length; i++) {
            assertEquals(prices[i], filtered.get(i).getCourse().get(0).getExtendedValidityPrice());
        }
    }

    @Test
    public void separateFlagShowsTwoTabsThatSwitch() {
        // With this flag the purchases screen gets a tab layout with two tabs, the second for test
        // series.
        setConfig("SEPARATE_PURCHASES_IN_MY_PURCHASES");
        open();
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Test Series", tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();
        assertEquals(1, pager.getCurrentItem());
        MyPurchases purchases = (MyPurchases) activity.getSupportFragmentManager().findFragmentByTag(MyPurchases.TAG);
        // The pager's pages are child fragments of MyPurchases and may appear after the tab
        // switch. The test waits for both, then takes the second page's root view as a ListView of
        // test series titles.
        Wait.until(() -> purchases.getChildFragmentManager().getFragments().size() == 2);
        ListView series = (ListView) purchases.getChildFragmentManager().getFragments().get(1).getView();
        // The series list fills after its own server answer; one test series is expected.
        Wait.until(() -> series.getCount() == 1);
        assertEquals("SSC CGL Mock Test Series", series.getItemAtPosition(0));
    }

    @Test
    public void cancelMarksRowAndServerPurchaseCancelled() {
        open();
        row(3).findViewById(R.id.purchase_cancel).performClick();
        // Each check calls row(3) again, so the status is read from the currently bound view
        // rather than the one clicked.
        Wait.until(() -> text(row(3), R.id.purchase_status).equals("CANCELLED"));
        // Checks server purchase index 3, which relies on the list rows following the server's
        // order.
        assertEquals("CANCELLED", backend.state.getAsJsonArray("purchases").get(3).getAsJsonObject().get("subscription_status").getAsString());
        assertEquals("Subscription cancelled", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void extendValidityIsRestrictedOrPaysUnpaid() {
        // With RESTRICTED set, extending only shows a toast; replacing the config with an empty
        // ConfigModel lifts the restriction for the second click on the same row.
        setConfig("RESTRICTED");
        open();
        row(1).findViewById(R.id.purchase_extend).performClick();
        assertEquals("This option isn't available", ShadowToast.getTextOfLatestToast());
        AppConfig.setConfig(new ConfigModel());
        row(1).findViewById(R.id.purchase_extend).performClick();
        // The bottom sheet is taken as the latest dialog shown; paying from it does not complete
        // in the test, and the app reports that in a toast.
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        assertEquals("Extend validity for 399", ((TextView) sheet.findViewById(R.id.sheet_price)).getText().toString());
        sheet.findViewById(R.id.sheet_pay).performClick();
        Wait.until(() -> "Payment of 399 not completed".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void invoiceOpensInViewInvoiceActivity() {
        open();
        row(0).findViewById(R.id.purchase_invoice).performClick();
        // Opening the invoice waits on a server answer with the page URL, hence the wait before
        // the started intent is read.
        Wait.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewInvoiceActivity.class.getName(), intent.getComponent().getClassName());
        // The expected URL is the one that BackendStub's GET invoices/{id} answer builds from its
        // own address.
        assertEquals(backend.baseUrl + "invoices/INV-1001/page", intent.getStringExtra("url"));
        // Starting the activity from the captured intent checks that it loads that URL into a
        // WebView, the first child of its content view, and that its window does not set
        // FLAG_SECURE.
        ViewInvoiceActivity invoice = Robolectric.buildActivity(ViewInvoiceActivity.class, intent).setup().get();
        WebView page = (WebView) ((ViewGroup) invoice.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(intent.getStringExtra("url"), shadowOf(page).getLastLoadedUrl());
        assertEquals(0, invoice.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Test
    public void offlineShowsNoConnectionStateUntilAResumeOnline() {
        // Saved so it can be restored later; null active network info means offline.
        NetworkInfo online = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_connection_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.progress_layout).getVisibility());
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(online);
        // Pausing and resuming retries the load now that a network is present; row(0) then waits
        // for the list to show.
        controller.pause().resume();
        assertEquals(View.GONE, activity.findViewById(R.id.no_connection_layout).getVisibility());
        row(0);
    }

    @Test
    public void unreachableServerShowsNoConnectionState() {
        // Stopping the server while the device still reports a network makes the request fail,
        // which must also end in the no-connection state with the progress view hidden.
        backend.stop();
        open();
        Wait.until(() -> activity.findViewById(R.id.no_connection_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.progress_layout).getVisibility());
    }
}
