package viewcompat;

/** The window insets a view is given; impl answers per inset type. */
public class WindowInsetsCompat {
    public final WindowInsetsImpl impl;

    public WindowInsetsCompat(androidx.core.view.WindowInsetsCompat insets) {
        impl = new WindowInsetsImpl(insets);
    }

    public int getSystemWindowInsetLeft() {
        return impl.insets.getSystemWindowInsetLeft();
    }

    public int getSystemWindowInsetRight() {
        return impl.insets.getSystemWindowInsetRight();
    }
}
