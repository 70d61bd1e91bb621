package crashreport;

import java.util.List;

import crashcore.BuildInfo;

/** A session's stored report: the build, its events and the installation that sends it. */
public final class Report {
    public final BuildInfo build;
    public final List<CrashEvent> events;
    public final String installationId;
    public final String installationToken;

    public Report(BuildInfo build, List<CrashEvent> events, String installationId, String installationToken) {
        this.build = build;
        this.events = events;
        this.installationId = installationId;
        this.installationToken = installationToken;
    }

    public ReportBuilder toBuilder() {
        return new ReportBuilder(this);
    }
}
