package collections;

import java.util.Collections;
import java.util.List;

public final class EmptyList {
    /** The shared empty, unmodifiable list; raw, so it fits a list of any element type. */
    public static final List INSTANCE = Collections.EMPTY_LIST;

    private EmptyList() {
    }
}
