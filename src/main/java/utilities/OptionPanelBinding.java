package utilities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/** A bound content section: its root, heading image and body, tagged with the kind its binder gives (0 if none). */
public class OptionPanelBinding {
    public final RelativeLayout root;
    public final ImageView heading;
    public final View body;
    public final int kind;

    public OptionPanelBinding(RelativeLayout root, ImageView heading, View body) {
        this(root, heading, body, 0);
    }

    protected OptionPanelBinding(RelativeLayout root, ImageView heading, View body, int kind) {
        this.root = root;
        this.heading = heading;
        this.body = body;
        this.kind = kind;
    }
}
