package com.tornevo.core.fragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * The home's pages, one per tab in {@link #tabs}. They are the home fragment's children, so a tab
 * list that changes while the home resumes commits them in a manager that is not busy.
 */
public final class HomeTabPagerAdapter extends FragmentStateAdapter {
    public List<HomeTab> tabs;

    public HomeTabPagerAdapter(Fragment fragment) {
        super(fragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return tabs.get(position).fragment;
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }
}
