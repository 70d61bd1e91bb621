package collect;

import com.google.common.collect.ImmutableList;

/** A list that never changes. */
public class FixedList {
    private final ImmutableList<Object> items;

    FixedList(ImmutableList<Object> items) {
        this.items = items;
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public int size() {
        return items.size();
    }

    public Object get(int index) {
        return items.get(index);
    }

    public boolean contains(Object item) {
        return items.contains(item);
    }
}
