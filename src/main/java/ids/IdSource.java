package ids;

/** Identifies the app build in crash reports. */
public final class IdSource {
    public final String buildId;

    public IdSource(String buildId) {
        this.buildId = buildId;
    }
}
