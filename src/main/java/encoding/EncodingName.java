package encoding;

/** The name of a payload encoding, such as "json". */
public final class EncodingName {
    public final String name;

    public EncodingName(String name) {
        this.name = name;
    }
}
