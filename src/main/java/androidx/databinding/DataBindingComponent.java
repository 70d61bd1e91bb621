package androidx.databinding;

/** Holds the binding adapters of the app's layouts (normally generated); the layouts here use none. */
public interface DataBindingComponent {
}
