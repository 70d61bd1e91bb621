// Stand-in for a shaded Guava ImmutableMap: a copy that cannot change.
package collect;

import java.util.Collections;
import java.util.Map;

public final class ImmutableMap<K, V> {
    public static final ImmutableMap EMPTY = new ImmutableMap<>(Collections.emptyMap());

    private final Map<K, V> map;

    public ImmutableMap(Map<K, V> map) {
        this.map = com.google.common.collect.ImmutableMap.copyOf(map);
    }

    public V get(Object key) {
        return map.get(key);
    }
}
