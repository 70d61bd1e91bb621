package connection;

/** The default connection settings a connection holder starts from. */
public enum ConnectionDefaults {
    INSTANCE
}
