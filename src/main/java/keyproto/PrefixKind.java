package keyproto;

/** How a key's output is prefixed; every prefix but RAW carries the key id. */
public enum PrefixKind {
    UNKNOWN_PREFIX, TINK, LEGACY, RAW, CRUNCHY
}
