/*
 * Plain holder for a FrameLayout and a content binding. Callers reach the views only through the
 * frame and content fields.
 */
package app.bindings;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

public final class FrameContentBinding {
    public final FrameLayout frame;
    public final common.ContentBinding content;

    public FrameContentBinding(LinearLayout layout, FrameLayout frameElement, common.ContentBinding contentView) {
        frame = frameElement;
        content = contentView;
    }
}
