package crashcore;

import installations.InstallationsClient;

/** The installation ids stamped on crash reports, fetched once and again when a refresh is asked for. */
public final class InstallIdSource {
    private final InstallationsClient installations;
    private InstallIds ids;

    public InstallIdSource(InstallationsClient installations) {
        this.installations = installations;
    }

    public synchronized InstallIds installIds(boolean refresh) {
        if (ids == null || refresh) {
            ids = new InstallIds(installations.getId().getResult(), installations.getToken().getResult().token);
        }
        return ids;
    }
}
