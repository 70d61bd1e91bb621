// Stand-in for the realtime database's error: why a listener was cancelled.
package database;

public class DatabaseError {
    public final String message;

    public DatabaseError(String message) {
        this.message = message;
    }
}
