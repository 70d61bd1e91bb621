package crashreport;

/** The session log attached to an event. */
public final class ActivityResultCallback {
    public final String content;

    public ActivityResultCallback(String content) {
        this.content = content;
    }
}
