/*
 * Plain holder that exposes only the title TextView of a LinearLayout-rooted layout.
 */
package app.bindings;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class TitleBinding {
    public final TextView title;

    public TitleBinding(LinearLayout linearLayout, TextView titleView) {
        title = titleView;
    }
}
