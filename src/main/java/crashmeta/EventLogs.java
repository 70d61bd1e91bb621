package crashmeta;

/** The session's logs that events carry. */
public final class EventLogs {
    public final LogStore logStore;

    public EventLogs(LogStore logStore) {
        this.logStore = logStore;
    }
}
