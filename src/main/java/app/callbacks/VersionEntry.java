package app.callbacks;

/** A named version value (target SDK, min SDK, device type or installer) of the running app. */
public final class VersionEntry {
    public final String name;
    public final String version;

    public VersionEntry(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
