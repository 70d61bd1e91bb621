package app.bindings;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class LabelRowBinding {
    public final LinearLayout container;

    public final TextView label;

    /**
     * container is the second LinearLayout argument, not the first.
     */
    public LabelRowBinding(LinearLayout linearLayout, LinearLayout c, TextView textView) {
        container = c;
        label = textView;
    }
}
