package androidx.recyclerview.widget;

import androidx.annotation.NonNull;

import com.tornevo.core.fragment.MyCourseFragment;

/** MyCourseFragment's paging scroll listener; 17 is the only kind this app creates. */
public final class x_2 extends RecyclerView.OnScrollListener {
    private final MyCourseFragment fragment;

    public x_2(MyCourseFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        MyCourseFragment.onListScrolled(fragment, (LinearLayoutManager) recyclerView.getLayoutManager());
    }
}
