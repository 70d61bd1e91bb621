// Stand-in for the realtime database's node: a JSON value.
package snapshot;

import com.google.gson.JsonElement;

import mapping.CustomClassMapper;

public class Node {
    private final JsonElement value;

    public Node(JsonElement value) {
        this.value = value;
    }

    /** Maps, lists, strings, numbers and booleans, or null. */
    public Object getValue() {
        return CustomClassMapper.GSON.fromJson(value, Object.class);
    }
}
