// Stand-in for the realtime database's node with its child index (ordered by key).
package snapshot;

public class IndexedNode {
    public final Node node;

    private IndexedNode(Node node) {
        this.node = node;
    }

    public static IndexedNode from(Node node) {
        return new IndexedNode(node);
    }
}
