package bindings;

/** Binds a type to a fixed instance, which may be unset (null). */
public class InstanceBinding {
    public final Object instance;

    public InstanceBinding(Object instance) {
        this.instance = instance;
    }
}
