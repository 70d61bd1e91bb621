// Stand-in for the shaded Guava UnmodifiableListIterator of Play billing.
package collect;

import java.util.ListIterator;

public final class UnmodifiableListIterator<E> implements ListIterator<E> {
    private final ListIterator<E> items;

    /**
     * Traversal delegates to the wrapped iterator, unlike Guava's abstract class, which leaves it
     * to subclasses.
     */
    UnmodifiableListIterator(ListIterator<E> items) {
        this.items = items;
    }

    public boolean hasNext() {
        return items.hasNext();
    }

    public E next() {
        return items.next();
    }

    public boolean hasPrevious() {
        return items.hasPrevious();
    }

    public E previous() {
        return items.previous();
    }

    public int nextIndex() {
        return items.nextIndex();
    }

    public int previousIndex() {
        return items.previousIndex();
    }

    public void remove() {
        throw new UnsupportedOperationException();
    }

    public void set(E item) {
        throw new UnsupportedOperationException();
    }

    public void add(E item) {
        throw new UnsupportedOperationException();
    }
}
