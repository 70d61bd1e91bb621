/*
 * Binds a root layout, heading image and body view, and hands a kind tag on to OptionPanelBinding.
 */
package holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import utilities.OptionPanelBinding;

public final class ViewTriple extends OptionPanelBinding {
    public ViewTriple(RelativeLayout root, ImageView heading, View body, int kind) {
        super(root, heading, body, kind);
    }
}
