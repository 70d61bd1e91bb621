package crashlytics;

/** Writes breadcrumbs into the core's log. */
public class BreadcrumbHandler {
    public final CrashlyticsCore core;

    public BreadcrumbHandler(CrashlyticsCore core) {
        this.core = core;
    }
}
