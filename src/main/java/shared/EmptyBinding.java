package shared;

import android.view.View;

/** Binding of an included header layout with no bound children. */
public final class EmptyBinding {
    public final View root;

    private EmptyBinding(View root) {
        this.root = root;
    }

    public static EmptyBinding bind(View rootView) {
        return new EmptyBinding(rootView);
    }
}
