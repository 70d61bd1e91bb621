// Stand-in for the shaded Guava ImmutableList of Play billing.
package collect;

import java.util.AbstractList;
import java.util.Collection;

public final class ImmutableList<E> extends AbstractList<E> {
    private final Object[] items;

    public ImmutableList(Collection<? extends E> items) {
        // Null elements are kept here, whereas Guava's ImmutableList.copyOf throws
        // NullPointerException on them.
        this.items = items.toArray();
    }

    @SuppressWarnings("unchecked")
    @Override
    public E get(int index) {
        return (E) items[index];
    }

    @Override
    public int size() {
        return items.length;
    }

    @Override
    public UnmodifiableListIterator<E> listIterator(int index) {
        return new UnmodifiableListIterator<>(super.listIterator(index));
    }
}
