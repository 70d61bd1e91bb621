package inject;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/** Makes its value on the first get and keeps it. */
public final class LazyRef {
    private final Supplier<?> value;

    public LazyRef(Supplier<?> factory) {
        value = Suppliers.memoize(factory);
    }

    public Object get() {
        return value.get();
    }
}
