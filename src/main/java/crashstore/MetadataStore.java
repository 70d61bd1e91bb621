/*
 * Groups the session metadata that events read; both key stores are wrapped in one MarkedValue
 * each at construction, and the rollouts holder is kept as given.
 */
package crashstore;

import crashmeta.KeyValueStore;
import rollouts.RolloutsHolder;
import state.MarkedValue;

/** The session's custom keys, internal keys and rollouts. */
public final class MetadataStore {
    public final MarkedValue customKeys;
    public final MarkedValue internalKeys;
    public final RolloutsHolder rollouts;

    public MetadataStore(KeyValueStore customKeys, KeyValueStore internalKeys, RolloutsHolder rollouts) {
        this.customKeys = new MarkedValue(customKeys);
        this.internalKeys = new MarkedValue(internalKeys);
        this.rollouts = rollouts;
    }
}
