/*
 * Tells DiffUtil how an old and a new HomeTab list relate, so an update touches only inserted,
 * removed or moved tabs. A tab's identity is its id.
 */
package com.tornevo.core.fragment;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

/** Tabs are the same when their ids are; a tab's contents never change. */
public final class TabDiffCallback extends DiffUtil.Callback {
    private final List<HomeTab> oldTabs;
    private final List<HomeTab> newTabs;

    public TabDiffCallback(List<HomeTab> oldTabs, List<HomeTab> newTabs) {
        this.oldTabs = oldTabs;
        this.newTabs = newTabs;
    }

    @Override
    public int getOldListSize() {
        return oldTabs.size();
    }

    @Override
    public int getNewListSize() {
        return newTabs.size();
    }

    @Override
    public boolean areItemsTheSame(int oldPosition, int newPosition) {
        // Example: old ids [a, b] and new ids [b, a] match crosswise, so both tabs count as kept
        // rather than replaced.
        return oldTabs.get(oldPosition).id.equals(newTabs.get(newPosition).id);
    }

    @Override
    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        // Because this is always true, a tab whose id survives never gets a change notification,
        // even if its other fields differ.
        return true;
    }
}
