/*
 * Keeps a ViewPager in step with a TabLayout by moving to the selected tab's position; the other
 * two tab events do nothing.
 */
package com.tornevo.core.utils;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/** Shows the page of a tapped tab (kind 1). */
public class ViewPagerTabListener implements TabLayout.OnTabSelectedListener {
    private final ViewPager viewPager;

    public ViewPagerTabListener(ViewPager viewPager, int kind) {
        this.viewPager = viewPager;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab and page positions must line up one to one.
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
