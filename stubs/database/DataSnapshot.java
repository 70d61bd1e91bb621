// Stand-in for the realtime database's snapshot: a copy of the data at reference when it was read.
package database;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import iteration.ChildIterable;
import snapshot.NamedNode;
import snapshot.Node;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DataSnapshot {
    public final DatabaseReference reference;
    private final JsonElement value;

    DataSnapshot(DatabaseReference reference, JsonElement value) {
        this.reference = reference;
        this.value = value;
    }

    /** The children ordered by key. */
    public ChildIterable children() {
        List<NamedNode> children = new ArrayList<>();
        if (value instanceof JsonObject) {
            for (Map.Entry<String, JsonElement> child : new TreeMap<>(((JsonObject) value).asMap()).entrySet()) {
                children.add(new NamedNode(child.getKey(), new Node(child.getValue())));
            }
        }
        return new ChildIterable(children.iterator(), this);
    }
}
