/*
 * Backs a ViewPager with MyPurchases' list of page titles. The page count and the titles are read
 * straight from that list, and MyPurchases.pageFor builds each position's fragment.
 */
package com.tornevo.core.fragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/** One page per title in MyPurchases' fragments. */
public class PurchasesPagerAdapter extends FragmentPagerAdapter {
    private final MyPurchases fragment;

    public PurchasesPagerAdapter(MyPurchases fragment, FragmentManager manager) {
        // With this behavior, only the page in view reaches resumed; neighbouring pages stop at
        // started.
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return MyPurchases.pageFor(fragment, position);
    }

    @Override
    public int getCount() {
        return fragment.fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragment.fragments.get(position);
    }
}
