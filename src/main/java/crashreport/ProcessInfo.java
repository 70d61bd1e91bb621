package crashreport;

/** A process of the app, as the process reader gives it. */
public interface ProcessInfo {
}
