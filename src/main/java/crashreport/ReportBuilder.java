package crashreport;

/** Copies a report with its installation id and token replaceable. */
public final class ReportBuilder {
    private final Report base;
    public String installationId;
    public String installationToken;

    ReportBuilder(Report base) {
        this.base = base;
        installationId = base.installationId;
        installationToken = base.installationToken;
    }

    public Report build() {
        return new Report(base.build, base.events, installationId, installationToken);
    }
}
