package cloudmessaging;

import android.os.Bundle;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class Continuations {
    /** The answer bundle; a failed request fails the continuation with its cause. */
    public static final Continuation<Bundle, Bundle> BUNDLE_RESULT = Task::getResult;

    private Continuations() {
    }
}
