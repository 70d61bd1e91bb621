/*
 * Checks how MainHomeTabFragment's tab bar follows the test pass state: the stub's tiles.active
 * flag, the TESTPASS_SUBSCRIPTION preferences and the server config's TEST_PASS_AFTER_PURCHASE
 * value. Each test changes stub state or preferences first and only then launches MainActivity, so
 * the first load sees the change. The tests check for one hidden tab or two visible ones, the
 * selected tab's text color, the test pass fragment's text, and that later resumes refresh the
 * stored subscription from the server.
 */
package com.tornevo.core.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import com.google.android.material.tabs.TabLayout;
import com.tornevo.core.R;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.utils.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;


import backend.BackendStub;
import testutil.Wait;

@RunWith(RobolectricTestRunner.class)
public class MainHomeTabFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * These are the preferences the app reads, so edits made here reach the fragment.
     */
    private final SharedPreferences prefs = AppUtils.getPreferences(app);
    private BackendStub backend;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() {
        backend = BackendStub.start(app);
    }

    @After
    public void stop() {
        backend.stop();
    }

    /** Starts the app and returns the home's tab bar once its selected tab is styled. */
    private TabLayout launchHome() {
        // The wait needs both the home fragment in the container and its entries laid out before
        // the tab bar is read.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        Wait.until(() -> activity.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof MainHomeTabFragment
                && activity.findViewById(R.id.my_courses_entry) != null);
        return activity.findViewById(R.id.tabs);
    }

    private static TextView label(TabLayout tabs, int position) {
        // Each tab has a custom view, and tvLabel holds its text.
        return tabs.getTabAt(position).getCustomView().findViewById(R.id.tvLabel);
    }

    @Test
    public void withoutActiveTestPassTileTheHomeHasOneHiddenTab() {
        // tiles.active set to 0 before launch leaves only the home tab.
        backend.state.getAsJsonObject("tiles").addProperty("active", 0);
        TabLayout tabs = launchHome();
        assertEquals(1, tabs.getTabCount());
        // With a single tab the bar is hidden.
        assertEquals(View.GONE, tabs.getVisibility());
        assertEquals(app.getString(R.string.home), label(tabs, 0).getText().toString());
    }

    @Test
    public void subscribedUserGetsTheTestPassTabShowingTheStoredSubscription() {
        // commit() writes synchronously, so the stored paid subscription is in place before
        // launch.
        prefs.edit().putBoolean("TESTPASS_SUBSCRIPTION", true)
                .putString("TESTPASS_SUBSCRIPTION_LIST", "{\"title\":\"Test Pass Pro\",\"is_paid\":1}").commit();
        TabLayout tabs = launchHome();
        assertEquals(2, tabs.getTabCount());
        assertEquals(View.VISIBLE, tabs.getVisibility());
        assertEquals(app.getString(2132017962), label(tabs, 1).getText().toString());
        assertNotNull(((ImageView) tabs.getTabAt(1).getCustomView().findViewById(R.id.ivIcon)).getDrawable());
        // black_900 marks the selected label, and tab 0 starts selected.
        int selected = app.getColor(R.color.black_900);
        assertEquals(selected, label(tabs, 0).getCurrentTextColor());
        assertNotEquals(selected, label(tabs, 1).getCurrentTextColor());

        // Selecting tab 1 moves the selected color to its label.
        tabs.getTabAt(1).select();
        assertEquals(selected, label(tabs, 1).getCurrentTextColor());
        // Polls the home fragment's child fragments until a TestPassHomeFragment's root TextView
        // shows the paid text built from the stored title.
        Wait.until(() -> activity.getSupportFragmentManager().findFragmentById(R.id.main_container).getChildFragmentManager()
                .getFragments().stream().anyMatch(f -> f instanceof TestPassHomeFragment
                && f.getView() != null && app.getString(R.string.test_pass_paid, "Test Pass Pro").contentEquals(((TextView) f.getView()).getText())));
    }

    @Test
    public void afterPurchaseModeStoresTheServersSubscription() {
        // With TEST_PASS_AFTER_PURCHASE "1", the stored subscription is replaced by the server's
        // copy.
        backend.state.getAsJsonObject("config").getAsJsonObject("basic").addProperty("TEST_PASS_AFTER_PURCHASE", "1");
        // A stale local entry, so the wait below proves the server's copy overwrote it.
        prefs.edit().putString("TESTPASS_SUBSCRIPTION_LIST", "{\"title\":\"Old\",\"is_paid\":0}").commit();
        TabLayout tabs = launchHome();
        Wait.until(() -> prefs.getString("TESTPASS_SUBSCRIPTION_LIST", "").contains("Test Pass Pro"));
        // A default of true makes the check fail unless the key was actually written as false.
        assertFalse(prefs.getBoolean("TESTPASS_SUBSCRIPTION", true));
        assertFalse(prefs.getBoolean("TEST_PASS_FLOW_ON", true));
        assertEquals(1, tabs.getTabCount());
        assertEquals(View.GONE, tabs.getVisibility());

        // Marks the server's test pass paid; pausing and resuming makes the app fetch it again.
        backend.state.getAsJsonObject("test_pass").addProperty("is_paid", 1);
        controller.pause().resume();
        Wait.until(() -> prefs.getBoolean("TESTPASS_SUBSCRIPTION", false));
        // A default of false makes the check fail unless the key was actually written as true.
        assertTrue(prefs.getBoolean("TEST_PASS_FLOW_ON", false));
        // The next resume shows both tabs, and the bar that was hidden shows again.
        controller.pause().resume();
        // The bar changes only after the fetch completes, so the test polls.
        Wait.until(() -> tabs.getTabCount() == 2 && tabs.getVisibility() == View.VISIBLE);
    }
}
