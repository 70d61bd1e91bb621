package crashreport;

/** A rollout assignment, and its own builder: bit 1 of setFlags says the template version was set. */
public final class RolloutAssignment {
    public RolloutVariant variant;
    public String parameterKey;
    public String parameterValue;
    public long templateVersion;
    public transient int setFlags;

    public RolloutAssignment build() {
        if ((setFlags & 1) == 0) {
            throw new IllegalStateException("Missing required properties: templateVersion");
        }
        return this;
    }
}
