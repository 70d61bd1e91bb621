/*
 * Plain holder for a LinearLayout and its TextView label. Both are taken as given from the caller,
 * with no lookup or checks.
 */
package app.bindings;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class LabelRowBinding {
    public final LinearLayout container;

    public final TextView label;

    public LabelRowBinding(LinearLayout rootView, LinearLayout container, TextView label) {
        this.container = container;
        this.label = label;
    }
}
