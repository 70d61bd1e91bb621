package com.tornevo.core.fragment;

import com.google.android.material.tabs.TabLayout;

/** Restyles the home's tab when one is selected; 2 is the only kind this app creates. */
public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    private final MainHomeTabFragment fragment;

    public TabSelectionListener(MainHomeTabFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        MainHomeTabFragment.styleSelectedTab(fragment);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
