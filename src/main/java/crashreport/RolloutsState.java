package crashreport;

import java.util.List;

/** The rollout assignments active at an event. */
public final class RolloutsState {
    public final List<DialogButtonClickListener> assignments;

    public RolloutsState(List<DialogButtonClickListener> assignments) {
        this.assignments = assignments;
    }
}
