/*
 * Returns the very list it was given, so its owner's later changes to that list show through
 * assignments().
 */
package rollouts;

import java.util.List;

import crashmeta.RolloutEntry;

/** The rollout assignments active in this session. */
public final class RolloutsHolder {
    private final List<RolloutEntry> assignments;

    public RolloutsHolder(List<RolloutEntry> assignments) {
        this.assignments = assignments;
    }

    public List<RolloutEntry> assignments() {
        return assignments;
    }
}
