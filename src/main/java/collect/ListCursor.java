package collect;

import com.google.common.collect.UnmodifiableListIterator;

/** A read-only position in a fixed list. */
public final class ListCursor {
    public final UnmodifiableListIterator<Object> at;

    ListCursor(UnmodifiableListIterator<Object> at) {
        this.at = at;
    }
}
