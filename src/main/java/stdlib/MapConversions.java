package stdlib;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MapConversions {
    private MapConversions() {
    }

    /** A mutable copy of the map, in its order. */
    public static <K, V> Map<K, V> toMutableMap(Map<? extends K, ? extends V> map) {
        return new LinkedHashMap<>(map);
    }
}
