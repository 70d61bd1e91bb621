package collect;

import com.google.common.collect.ImmutableList;

public final class ArrayBackedList extends FixedList {
    public static final ArrayBackedList EMPTY = new ArrayBackedList();

    public ArrayBackedList(Object... items) {
        super(ImmutableList.copyOf(items));
    }
}
