/*
 * Panel binding that passes its root, heading and body, together with a kind value, to
 * OptionPanelBinding.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import utilities.OptionPanelBinding;

public final class CompactPanelBinding extends OptionPanelBinding {
    public CompactPanelBinding(RelativeLayout root, ImageView heading, View body, int kind) {
        super(root, heading, body, kind);
    }
}
