/*
 * Plain holder for a ConstraintLayout root and its RecyclerView. Both are marked NonNull and are
 * stored exactly as passed, with no checks or inflation.
 */
package app.bindings;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView recycler;

    public RecyclerBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list) {
        root = rootView;
        recycler = list;
    }
}
