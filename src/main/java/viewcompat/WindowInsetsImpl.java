package viewcompat;

import androidx.core.graphics.Insets;

/** Insets by type mask (WindowInsetsCompat.Type bits). */
public class WindowInsetsImpl {
    final androidx.core.view.WindowInsetsCompat insets;

    WindowInsetsImpl(androidx.core.view.WindowInsetsCompat insets) {
        this.insets = insets;
    }

    public Insets getInsets(int typeMask) {
        return insets.getInsets(typeMask);
    }
}
