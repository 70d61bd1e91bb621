/*
 * Forwards each scroll of a course list, with its layout manager, to MyCourseFragment's static
 * handler, which does the paging work.
 */
package com.tornevo.core.fragment;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** MyCourseFragment's paging scroll listener; 17 is the only kind this app creates. */
public final class MyCourseScrollListener extends RecyclerView.OnScrollListener {
    private final MyCourseFragment fragment;

    public MyCourseScrollListener(MyCourseFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // Precondition: the list uses a LinearLayoutManager, or this cast throws on the first
        // scroll.
        MyCourseFragment.onListScrolled(fragment, (LinearLayoutManager) recyclerView.getLayoutManager());
    }
}
