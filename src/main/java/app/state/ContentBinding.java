package app.state;

/** Binding of an included content-state layout. */
public final class ContentBinding {
}
