package state;

import java.util.concurrent.atomic.AtomicMarkableReference;

import crashmeta.KeyValueStore;

/** A key store behind a markable reference; the mark starts false. */
public final class MarkedValue {
    public final AtomicMarkableReference<KeyValueStore> reference;

    public MarkedValue(KeyValueStore store) {
        reference = new AtomicMarkableReference<>(store, false);
    }
}
