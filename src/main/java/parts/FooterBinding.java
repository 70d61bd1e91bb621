package parts;

import android.view.View;

/** Binding of an included footer layout with no bound children. */
public final class FooterBinding {
    public final View root;

    private FooterBinding(View root) {
        this.root = root;
    }

    public static FooterBinding bind(View rootView) {
        return new FooterBinding(rootView);
    }
}
