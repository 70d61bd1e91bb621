// Stand-in for the realtime database's children of a snapshot: an iterator of named nodes.
package iteration;

import database.DataSnapshot;
import snapshot.NamedNode;

import java.util.Iterator;

public class ChildIterable {
    public final Iterator<NamedNode> iterator;
    public final DataSnapshot snapshot;

    public ChildIterable(Iterator<NamedNode> iterator, DataSnapshot snapshot) {
        this.iterator = iterator;
        this.snapshot = snapshot;
    }
}
