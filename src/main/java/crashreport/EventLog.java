package crashreport;

/** The session log attached to an event. */
public final class EventLog {
    public final String content;

    public EventLog(String content) {
        this.content = content;
    }
}
