// Stands in for an obfuscated library class the code names: a bound content section.
package com.google.common.reflect;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import utilities.OptionPanelBinding;

public final class G_2 extends OptionPanelBinding {
    public G_2(RelativeLayout root, ImageView heading, View body, int kind) {
        super(root, heading, body, kind);
    }
}
