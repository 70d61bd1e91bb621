/*
 * Ties a context, a name and an application id together for one app instance.
 */
package core;

import android.content.Context;

/** A named app instance and its options; once deleted it refuses use. */
public final class AppHandle {
    public final Context context;
    public final String name;
    public final Options options;
    /**
     * Whoever deletes the handle sets this to true; from then on ensureAlive throws
     * IllegalStateException with the name, e.g. "App main was deleted".
     */
    public boolean deleted;

    public AppHandle(Context context, String name, String applicationId) {
        this.context = context;
        this.name = name;
        options = new Options(applicationId);
    }

    public void ensureAlive() {
        if (deleted) {
            throw new IllegalStateException("App " + name + " was deleted");
        }
    }

    public static final class Options {
        public final String applicationId;

        Options(String applicationId) {
            this.applicationId = applicationId;
        }
    }
}
