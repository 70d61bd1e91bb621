// Stand-in for the realtime database server: an in-memory JSON tree that tells listeners of changes.
package database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class Database {
    private static Database instance;

    private final JsonObject root = new JsonObject();
    private final List<Map.Entry<String, ValueEventListener>> listeners = new ArrayList<>();
    private long lastPush;

    public static synchronized Database getInstance() {
        if (instance == null) {
            instance = new Database();
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    /** Keys that sort in the order they were made. */
    synchronized String pushKey() {
        lastPush = Math.max(System.currentTimeMillis() << 12, lastPush + 1);
        return String.format("-%016x", lastPush);
    }

    synchronized void listen(String path, ValueEventListener listener) {
        listeners.add(new AbstractMap.SimpleEntry<>(path, listener));
        deliver(path, listener);
    }

    /** Stores value at path (null removes it) and sends a fresh snapshot to each listener above or below it. */
    synchronized void write(String path, JsonElement value) {
        String[] keys = path.split("/");
        JsonObject parent = root;
        for (int i = 0; i < keys.length - 1; i++) {
            JsonElement next = parent.get(keys[i]);
            if (!(next instanceof JsonObject)) {
                parent.add(keys[i], next = new JsonObject());
            }
            parent = (JsonObject) next;
        }
        if (value == null) {
            parent.remove(keys[keys.length - 1]);
        } else {
            parent.add(keys[keys.length - 1], value);
        }
        for (Map.Entry<String, ValueEventListener> entry : listeners) {
            String watched = entry.getKey();
            if (watched.equals(path) || path.startsWith(watched + "/") || watched.startsWith(path + "/")) {
                deliver(watched, entry.getValue());
            }
        }
    }

    /** Answers on the main thread, as the real client does. */
    private void deliver(String path, ValueEventListener listener) {
        JsonElement node = root;
        for (String key : path.split("/")) {
            node = node instanceof JsonObject && ((JsonObject) node).has(key) ? ((JsonObject) node).get(key) : JsonNull.INSTANCE;
        }
        DataSnapshot snapshot = new DataSnapshot(getReference(path), node.deepCopy());
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(snapshot));
    }
}
