package app.bindings;

/** Binding of an included screen footer. */
public final class FooterBinding {
}
