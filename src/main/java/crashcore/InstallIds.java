/*
 * Holds an installation id and its token, as InstallIdSource fetches them from the installations
 * client.
 */
package crashcore;

public final class InstallIds {
    public final String installationId;
    public final String installationToken;

    public InstallIds(String installationId, String installationToken) {
        this.installationId = installationId;
        this.installationToken = installationToken;
    }
}
