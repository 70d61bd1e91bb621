/*
 * Inflates the label overlay layout with no parent and wraps its RelativeLayout root and required
 * TextView. The bind method throws if the label view is absent.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class LabelBinding {
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final TextView label;

    public LabelBinding(@NonNull RelativeLayout rootView, @NonNull TextView text) {
        container = rootView;
        label = text;
    }

    @NonNull
    public static LabelBinding bind(@NonNull LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.label_overlay, null, false);

        int id = R.id.label;
        TextView text = ViewBindings.findChildViewById(rootView, R.id.label);
        if (text != null) {
            // The root of label_overlay must be a RelativeLayout for this cast to succeed.
            return new LabelBinding((RelativeLayout) rootView, text);
        } else {
            String name = rootView.getResources().getResourceName(id);
            // The message carries the full resource name of R.id.label, so a layout without that
            // ID fails here with a clear error.
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
    }
}
