package bindings;

/** Binds a type to a fixed instance, which may be unset (null). */
public class EmptyBinding {
    public final Object instance;

    public EmptyBinding(Object instance) {
        this.instance = instance;
    }
}
