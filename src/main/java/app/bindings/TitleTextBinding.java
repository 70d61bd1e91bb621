/*
 * Plain holder that exposes only the title TextView of a LinearLayout-rooted layout.
 */
package app.bindings;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class TitleTextBinding {
    public final TextView title;

    public TitleTextBinding(LinearLayout layout, TextView titleView) {
        title = titleView;
    }
}
