/*
 * Hosts a ViewPager2 tab bar whose pages are picked from four candidate tabs built in the
 * constructor. Both onViewCreated and onResume run checkForTestPass and then setupTabs.
 * checkForTestPass reads the tiles JSON from tilesSharedPreferences and writes TEST_PASS_FLOW_ON.
 * setupTabs reads that flag back to build the enabled list, so the check must come first.
 * setupTabs diffs the new list into the adapter and re-attaches a TabLayoutMediator and a
 * selection listener. Subscription results arrive in setTestPassSubscriptions, which stores them
 * in the same preferences but does not itself rebuild the tabs.
 */
package com.tornevo.core.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;

import app.bindings.Pager2TabBinding;
import app.callbacks.CallbackDispatcher;

import com.tornevo.core.R;
import com.tornevo.core.model.TestPassSubscriptionDataModel;
import com.tornevo.core.model.Tile;
import com.tornevo.core.model.TilesModel;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.viewmodel.TestPassViewModel;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import config.AppConfig;
import listeners.TestPassSubscriptionListener;
import logging.AnalyticsLogger;
import tasks.TabLayoutRunnable;

public final class MainHomeTabFragment extends CustomFragment implements TestPassSubscriptionListener {

    private final AppConfig configHelper = AppConfig.INSTANCE;

    private TestPassViewModel testPassViewModel;
    /**
     * Read once at construction. When true, a TEST_PASS tile counts only for subscribers, and a
     * subscription fetch is forced during the check.
     */
    private boolean testPassTileAfterPurchase;
    private Pager2TabBinding binding;
    private HomeTabPagerAdapter homeViewPager;
    private TabLayoutMediator tabLayoutMediator;
    private TabLayout.OnTabSelectedListener tabSelectionListener;

    /** All possible tabs; only the enabled ones are shown */
    private final List<HomeTab> allTabs;
    boolean enableIconFilter;
    /**
     * Each candidate tab gets its own fragment instance up front. buildEnabledTabs picks them by
     * index, so the order of this list matters.
     */
    public MainHomeTabFragment() {
        testPassTileAfterPurchase = AppConfig.isTestPassAfterPurchase();
        allTabs = CollectionsKt.listOf(
                new HomeTab("main_home", AppUtils.getStringResource(R.string.home), R.drawable.ic_tab_home, new MainHomeFragment()),
                new HomeTab("super_test", AppUtils.getStringResource(R.string.home), R.drawable.ic_tab_home, new SuperTestFragment()),
                new HomeTab("new_ui_home", AppUtils.getStringResource(R.string.new_ui), R.drawable.ic_tab_home, new NewUIHomeFragment()),
                new HomeTab("test_pass_home", AppUtils.getStringResource(2132017962), R.drawable.ic_tab_testpass, new TestPassHomeFragment())
        );
    }

    /**
     * With the flag on the result is [main_home, test_pass_home], size 2. With it off the result
     * is [main_home], size 1, and applySelectedStyle then hides the tab bar.
     */
    private List<HomeTab> buildEnabledTabs() {
        List<HomeTab> newTabs = new ArrayList<>();
        newTabs.add(allTabs.get(0)); // main_home — always first

        // NOTE: keep only the enabled ones
        if (sharedPreferences.getBoolean("TEST_PASS_FLOW_ON", false)) {
            newTabs.add(allTabs.get(3)); // test_pass_home — only when the test pass flow is on
        }

        return newTabs;
    }

    /**
     * Looks for a TEST_PASS tile in the tiles config and stores the result in SharedPreferences.
     */
    private void checkForTestPass() {
        boolean isTestPassActive = false;

        final String ALL_TILES = tilesSharedPreferences.getString(
                "TILES_CONFIG",
                null
        );
        // A missing TILES_CONFIG gives a null string, which Gson turns into a null model. The flag
        // then ends up false.
        TilesModel model = new Gson().fromJson(ALL_TILES, TilesModel.class);
        // The config counts only when it is marked active (value 1) and has at least one tile.
        if (model != null && model.isActive() == 1 && !AppUtils.isNullOrEmpty(model.getTiles())) {
            // Subscribers always scan the tiles. Non-subscribers are scanned only when the
            // after-purchase mode is off, so in that mode an unsubscribed user never gets the
            // flag.
            if (sharedPreferences.getBoolean("TESTPASS_SUBSCRIPTION", false)) {
                List<Tile> tiles = model.getTiles();
                if (tiles != null)
                    for (Tile t : tiles) {
                        if (t != null) {
                            t.getType();
                        }

                        AnalyticsLogger.logTileCheck();

                        // The loop never breaks, so logTileCheck runs once per entry, null entries
                        // included. For example, with three tiles and the second of type
                        // TEST_PASS, it logs three times and the flag becomes true.
                        if (t != null && "TEST_PASS".equals(t.getType()))
                        {
                            isTestPassActive = true;
                        }
                    }
            } else if(!testPassTileAfterPurchase) {
                List<Tile> tiles = model.getTiles();
                if (tiles != null)
                    for (Tile t : tiles) {
                        if (t != null) {
                            t.getType();
                        }
                        AnalyticsLogger.logTileCheck();
                        if (t != null && "TEST_PASS".equals(t.getType()))
                        {
                            isTestPassActive = true;

                        }
                    }
            }
        }

        // we have to force call test pass check
        if(testPassTileAfterPurchase &&
                AppUtils.isNonEmpty(sharedPreferences.getString("TESTPASS_SUBSCRIPTION_LIST", "")) &&
                AppUtils.isLoggedIn()) {
            // Runs only in after-purchase mode, with a stored subscription list and a logged-in
            // user. The result comes back through setTestPassSubscriptions.
            testPassViewModel.getTestPassSubscription(this);
        }

        // Written on every check, replacing whatever value setTestPassSubscriptions stored
        // earlier.
        sharedPreferences.edit().putBoolean("TEST_PASS_FLOW_ON", isTestPassActive).apply();
    }

    /**
     * Styles the currently selected tab and hides the tab bar when there is only one tab.
     */
    public static void styleSelectedTab(MainHomeTabFragment fragment) {
        applySelectedStyle(fragment);
    }
    public static void inflateTabView(List<HomeTab> list, MainHomeTabFragment fragment, TabLayout.Tab tab, int position) {
        bindTabView(list, fragment, tab, position);
    }

    private void setupTabSelectionListener()
    {
        // The previous setup's listener goes first, so each tab change is handled once.
        binding.tabs.removeOnTabSelectedListener(tabSelectionListener);
        tabSelectionListener = new TabSelectionListener(this, 2);
        binding.tabs.addOnTabSelectedListener(
            tabSelectionListener
        );
    }

    private void setupTabs() {
        List<HomeTab> newTabs = buildEnabledTabs();

        HomeTabPagerAdapter currentAdapter = homeViewPager;

        // The callback keeps its own reference to the old list. The field is swapped before
        // dispatch so the adapter already holds newTabs when it is notified. On the first run the
        // old list is empty, so every new tab is reported as an insert.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new TabDiffCallback(currentAdapter.tabs, newTabs));
        currentAdapter.tabs = newTabs;
        result.dispatchUpdatesTo(new AdapterListUpdateCallback(currentAdapter));

        Pager2TabBinding tabBinding = binding;

        // Swiping is off, so pages change only through tab taps.
        tabBinding.pager.setUserInputEnabled(false);

        // The previous setup's mediator is detached first, so its callbacks do not pile up.
        if (tabLayoutMediator != null) {
            tabLayoutMediator.detach();
        }
        tabLayoutMediator = new TabLayoutMediator(
                tabBinding.tabs,
                tabBinding.pager,
                false,
                new CallbackDispatcher(29, newTabs, this)
        );
        tabLayoutMediator.attach();

        tabBinding.tabs.post(new TabLayoutRunnable(this, 18));

        setupTabSelectionListener();
    }

    /**
     * position indexes list directly, so list must match the adapter's tabs. Inflating with no
     * parent ignores the root's layout params from XML. Every tab starts with the unselected
     * background, and applySelectedStyle later restyles the selected one.
     */
    private static void bindTabView(List<HomeTab> list, MainHomeTabFragment fragment, TabLayout.Tab tab, int position) {
        HomeTab homeTab = list.get(position);

        View custom = LayoutInflater.from(fragment.requireContext())
                .inflate(R.layout.item_expandable_header_tab, null);

        TextView tvLabel = custom.findViewById(R.id.tvLabel);
        ImageView ivIcon = custom.findViewById(R.id.ivIcon);

        tvLabel.setText(homeTab.title);
        ivIcon.setImageResource(homeTab.icon);
        custom.setBackgroundResource(R.drawable.feedback_box_bg); // non-selected background

        tab.setCustomView(custom);
    }

    private static void applySelectedStyle(MainHomeTabFragment fragment) {

        Pager2TabBinding tabBinding = fragment.binding;

        TabLayout tabLayout = tabBinding.tabs;

        // The selected position is -1 when nothing is selected. getTabAt then returns null and the
        // styling step is skipped.
        int position = tabLayout.getSelectedTabPosition();

        TabLayout.Tab tab = tabLayout.getTabAt(position);

        if (tab != null) {
            View custom = tab.getCustomView();

            if (custom != null) {
                custom.setBackgroundResource(R.drawable.ic_menu_list_bg);

                // Relies on the tvLabel view inflated in bindTabView. Only the selected tab is
                // restyled here; the others keep what they had.
                TextView tvLabel = custom.findViewById(R.id.tvLabel);

                tvLabel.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.black_900));
            }
        }
        if (tabLayout.getTabCount() == 1) {
            Pager2TabBinding tabsBinding = fragment.binding;
            tabsBinding.tabs.setVisibility(View.GONE);

        } else {
            tabLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = Pager2TabBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        // Re-runs the check and setup on each resume. On first display this follows onViewCreated,
        // so the second diff is empty unless the flag changed in between.
        super.onResume();
        checkForTestPass();
        setupTabs();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model must exist before checkForTestPass, which may call it. The adapter starts
        // with an empty list because setupTabs diffs against currentAdapter.tabs.
        testPassViewModel = new ViewModelProvider(this).get(TestPassViewModel.class);
        homeViewPager = new HomeTabPagerAdapter(this);
        homeViewPager.tabs = EmptyList.INSTANCE;
        binding.pager.setAdapter(homeViewPager);

        checkForTestPass();
        setupTabs();
    }

    @Override
    public void setTestPassSubscriptions(TestPassSubscriptionDataModel subscription) {
        if(subscription != null) {
            sharedPreferences.edit()
                    .putString("TESTPASS_SUBSCRIPTION_LIST", new Gson().toJson(subscription))
                    .apply();
            boolean isSubscribed = subscription.is_paid() == 1;
            sharedPreferences.edit()
                    .putBoolean("TESTPASS_SUBSCRIPTION", isSubscribed)
                    .putBoolean("TEST_PASS_FLOW_ON", isSubscribed)
                    .apply();
        }
    }
}
