/*
 * Wraps a caller's key map and hands out a read-only view of it.
 */
package crashmeta;

import java.util.Collections;
import java.util.Map;

/** A set of session keys. */
public final class KeyValueStore {
    private final Map<String, String> keys;

    public KeyValueStore(Map<String, String> keys) {
        this.keys = keys;
    }

    /**
     * The view tracks the wrapped map, so later changes to that map show through it.
     */
    public Map<String, String> asMap() {
        return Collections.unmodifiableMap(keys);
    }
}
