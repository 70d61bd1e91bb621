package checks;

import java.util.Objects;

public final class Preconditions {
    private Preconditions() {
    }

    /** Throws NullPointerException for null, else returns the reference. */
    public static <T> T checkNotNull(T reference) {
        return Objects.requireNonNull(reference);
    }
}
