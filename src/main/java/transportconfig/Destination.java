package transportconfig;

/** Where a transport sends: an endpoint host and path. */
public final class Destination {
    public final String host;
    public final String path;

    public Destination(String host, String path) {
        this.host = host;
        this.path = path;
    }
}
