/*
 * Inflates the container layout with no parent and wraps its LinearLayout root and the required
 * FrameLayout child. The bind method fails at once if that child is absent.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class ContainerBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final FrameLayout container;

    public ContainerBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container) {
        root = rootView;
        this.container = container;
    }

    @NonNull
    public static ContainerBinding bind(@NonNull LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.container, null, false);

        int id = R.id.container;
        FrameLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
        if (container != null) {
            // The layout's root view must be a LinearLayout, or this cast throws a
            // ClassCastException.
            return new ContainerBinding((LinearLayout) rootView, container);
        } else {
            // The exception message uses the full resource name of the missing ID, so a broken
            // layout is reported by name at bind time.
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
    }
}
