// Stand-in for the shaded Guava ImmutableList.of of Play billing.
package collect;

import java.util.Arrays;

public final class ImmutableLists {
    private ImmutableLists() {
    }

    @SafeVarargs
    public static <E> ImmutableList<E> of(E... items) {
        return new ImmutableList<>(Arrays.asList(items));
    }
}
