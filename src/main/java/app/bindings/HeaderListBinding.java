/*
 * Inflates the header-list layout and checks in turn for the RecyclerView, the header include and
 * the footer include. Each include is wrapped in its own binding. The local id always holds the
 * view being looked for, so a failure names the first one missing.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class HeaderListBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final shared.EmptyBinding header;

    @NonNull
    public final parts.FooterBinding footer;

    public HeaderListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list, @NonNull shared.EmptyBinding header, @NonNull parts.FooterBinding footer) {
        root = rootView;
        this.list = list;
        this.header = header;
        this.footer = footer;
    }

    @NonNull
    public static HeaderListBinding bind(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Passing the parent with attachToRoot false lets the parent supply layout parameters
        // without adding the new view to it.
        View rootView = inflater.inflate(R.layout.header_list, parent, false);
        int id = R.id.list;
        RecyclerView list = ViewBindings.findChildViewById(rootView, R.id.list);
        if (list != null) {
            id = R.id.header;
            View headerView = ViewBindings.findChildViewById(rootView, R.id.header);
            if (headerView != null) {
                shared.EmptyBinding header = shared.EmptyBinding.bind(headerView);
                View footerView = ViewBindings.findChildViewById(rootView, R.id.footer);
                if (footerView != null) {
                    parts.FooterBinding footer = parts.FooterBinding.bind(footerView);
                    // This is reached only when all three children were found. The root must be a
                    // ConstraintLayout for this cast to succeed.
                    return new HeaderListBinding((ConstraintLayout) rootView, list, header, footer);
                }
                // Here id is set after the footer check fails, unlike the earlier assignments. For
                // example, if list and header are found but footer is missing, the exception names
                // footer.
                id = R.id.footer;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
