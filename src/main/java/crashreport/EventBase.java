package crashreport;

/** An event as the report store takes it. */
public abstract class EventBase {
}
