package common;

import com.google.common.collect.ImmutableMap;

import collect.FixedMap;

public final class MapBuilder {
    private final ImmutableMap.Builder<Object, Object> builder;

    public MapBuilder(int expectedSize) {
        builder = ImmutableMap.builderWithExpectedSize(expectedSize);
    }

    public void put(Object key, Object value) {
        builder.put(key, value);
    }

    /** A repeated key throws when throwOnDuplicate is set; otherwise its last value wins. */
    public FixedMap build(boolean throwOnDuplicate) {
        return new FixedMap(throwOnDuplicate ? builder.buildOrThrow() : builder.buildKeepingLast());
    }
}
