package crashcore;

/** The app build a report comes from. */
public final class BuildInfo {
    public final String buildVersion;
    public final String displayVersion;

    public BuildInfo(String buildVersion, String displayVersion) {
        this.buildVersion = buildVersion;
        this.displayVersion = displayVersion;
    }
}
