// Stand-in for the realtime database's reference: one path in the tree.
package database;

import mapping.CustomClassMapper;

public class DatabaseReference {
    private final Database database;
    private final String path;

    DatabaseReference(Database database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String key) {
        return new DatabaseReference(database, path + "/" + key);
    }

    public String getKey() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** Called now with the current value and again whenever data at or under this path changes. */
    public void addValueEventListener(ValueEventListener listener) {
        database.listen(path, listener);
    }

    /** A new child under a unique key that sorts after those made before it. */
    public DatabaseReference push() {
        return child(database.pushKey());
    }

    public void setValue(Object value) {
        database.write(path, value == null ? null : CustomClassMapper.GSON.toJsonTree(value));
    }

    public void removeValue() {
        database.write(path, null);
    }
}
