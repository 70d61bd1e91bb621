package collect;

import com.google.common.collect.ImmutableMap;

/** A map that never changes. */
public final class FixedMap {
    public static final FixedMap EMPTY = new FixedMap(ImmutableMap.of());
    private final ImmutableMap<Object, Object> entries;

    public FixedMap(ImmutableMap<Object, Object> entries) {
        this.entries = entries;
    }

    public Object get(Object key) {
        return entries.get(key);
    }
}
