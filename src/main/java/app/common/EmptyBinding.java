package app.common;

/** Binding of an included layout with no bound views. */
public final class EmptyBinding {
}
