package equality;

import com.google.common.base.Objects;

public final class Equality {
    private Equality() {
    }

    /** Null-safe equals. */
    public static boolean equal(Object a, Object b) {
        return Objects.equal(a, b);
    }
}
