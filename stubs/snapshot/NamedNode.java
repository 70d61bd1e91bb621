// Stand-in for the realtime database's child node with its key.
package snapshot;

public class NamedNode {
    public final Name name;
    public final Node node;

    public NamedNode(String key, Node node) {
        this.name = new Name(key);
        this.node = node;
    }

    public static final class Name {
        public final String key;

        Name(String key) {
            this.key = key;
        }
    }
}
