package player;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import app.support.ViewBinderHub;
import crashcore.SessionReport;

/**
 * Tagged continuation of a hub. Kind 7 turns a failed task into a null result. Kind 11 follows a
 * report's sending: when it went out, its file is deleted; the result says whether it did.
 */
public final class KindContinuation implements Continuation<Object, Object> {
    public final ViewBinderHub hub;
    public final int kind;

    public KindContinuation(ViewBinderHub hub, int kind) {
        this.hub = hub;
        this.kind = kind;
    }

    @Override
    public Object then(Task<Object> task) {
        if (kind == 11) {
            return task.isSuccessful() && ((SessionReport) task.getResult()).file.delete();
        }
        return task.isSuccessful() ? task.getResult() : null;
    }
}
