/*
 * Plain holder pairing a ViewPager2 with its TabLayout. Connecting the two, for example through a
 * mediator, is left to callers.
 */
package app.bindings;

import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class PagerTabsBinding {
    public final ViewPager2 pager;

    public final TabLayout tabs;

    public PagerTabsBinding(LinearLayout layout, ViewPager2 pagerView, TabLayout tabsView) {
        pager = pagerView;
        tabs = tabsView;
    }
}
