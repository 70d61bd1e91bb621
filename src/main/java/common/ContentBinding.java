package common;

/** Binding of an included content layout. */
public final class ContentBinding {
}
