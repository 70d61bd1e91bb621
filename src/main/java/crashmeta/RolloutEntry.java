package crashmeta;

/** A rollout assignment as the rollouts holder lists it. */
public interface RolloutEntry {
}
