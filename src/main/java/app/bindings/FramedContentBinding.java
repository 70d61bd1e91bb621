/*
 * Plain holder for a FrameLayout and a content binding. It has the same shape as
 * FrameContentBinding, but the two are separate types.
 */
package app.bindings;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

public final class FramedContentBinding {
    public final FrameLayout frame;

    public final common.ContentBinding content;

    public FramedContentBinding(LinearLayout layout, FrameLayout frameLayout, common.ContentBinding content) {
        frame = frameLayout;
        this.content = content;
    }
}
