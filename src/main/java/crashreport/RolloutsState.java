package crashreport;

import java.util.List;

/** The rollout assignments active at an event. */
public final class RolloutsState {
    public final List<RolloutAssignment> assignments;

    public RolloutsState(List<RolloutAssignment> assignments) {
        this.assignments = assignments;
    }
}
