package androidx.appcompat.view.menu;

/** Binding of an included menu panel. */
public final class o_2 {
}
