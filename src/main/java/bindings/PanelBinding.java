/*
 * Panel binding that passes only its root, heading and body to OptionPanelBinding, with no kind
 * value.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import utilities.OptionPanelBinding;

public final class PanelBinding extends OptionPanelBinding {
    public PanelBinding(RelativeLayout root, ImageView heading, View body) {
        super(root, heading, body);
    }
}
