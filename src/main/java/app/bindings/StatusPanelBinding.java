package app.bindings;

/** Binding of an included status panel. */
public final class StatusPanelBinding {
}
