/*
 * Holds one event's fields, copied once from a CrashEventBuilder. toBuilder copies them back into
 * a fresh builder.
 */
package crashreport;

import crashcore.EventDataBuilder;

/** One crash or error event of a session. */
public final class CrashEvent extends EventBase {
    public final String type;
    public final long timestamp;
    public final AppInfo app;
    public final EventDataBuilder.Device device;
    public final EventLog log;
    public final RolloutsState rollouts;

    CrashEvent(CrashEventBuilder builder) {
        type = builder.type;
        timestamp = builder.timestamp;
        app = builder.app;
        device = builder.device;
        log = builder.log;
        rollouts = builder.rollouts;
    }

    public CrashEventBuilder toBuilder() {
        CrashEventBuilder builder = new CrashEventBuilder();
        builder.type = type;
        builder.timestamp = timestamp;
        // Marks the timestamp as set, since it is copied above, so toBuilder().build() passes the
        // check and yields an equal copy.
        builder.setFlags = 1;
        builder.app = app;
        builder.device = device;
        builder.log = log;
        builder.rollouts = rollouts;
        return builder;
    }
}
