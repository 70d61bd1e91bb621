package utilities;

import android.os.Bundle;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import cloudmessaging.MessagingRpc;

/**
 * Tagged like the hub. Kind 1 trims stack traces to at most first (an Integer) frames, keeping
 * both ends. Kind 2 follows a legacy messaging request: an answer that asks for the messenger
 * makes the rpc in first send the bundle in second again.
 */
public final class SharedHandler implements Continuation<Bundle, Task<Bundle>> {
    public final int kind;
    public final Object first;
    public final Object second;

    public SharedHandler(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public StackTraceElement[] trim(StackTraceElement[] frames) {
        int max = (Integer) first;
        if (frames.length <= max) {
            return frames;
        }
        StackTraceElement[] kept = new StackTraceElement[max];
        System.arraycopy(frames, 0, kept, 0, max / 2);
        System.arraycopy(frames, frames.length - (max - max / 2), kept, max / 2, max - max / 2);
        return kept;
    }

    @Override
    public Task<Bundle> then(Task<Bundle> task) {
        if (task.isSuccessful() && task.getResult() != null && task.getResult().containsKey("google.messenger")) {
            return ((MessagingRpc) first).send((Bundle) second);
        }
        return task;
    }
}
