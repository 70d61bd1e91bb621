package app.bindings;

/** Binding of an included screen header. */
public final class HeaderBinding {
}
