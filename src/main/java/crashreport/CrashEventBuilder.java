package crashreport;

import crashcore.EventDataBuilder;

/** Builds a CrashEvent; bit 1 of setFlags says the timestamp was set. */
public final class CrashEventBuilder {
    public String type;
    public long timestamp;
    public int setFlags;
    public AppInfo app;
    public EventDataBuilder.Device device;
    public EventLog log;
    public RolloutsState rollouts;

    public CrashEvent build() {
        if ((setFlags & 1) == 0) {
            throw new IllegalStateException("Missing required properties: timestamp");
        }
        return new CrashEvent(this);
    }
}
