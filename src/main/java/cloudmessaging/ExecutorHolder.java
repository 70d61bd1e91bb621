package cloudmessaging;

import java.util.concurrent.Executor;

public final class ExecutorHolder {
    /** Runs each task on the calling thread. */
    public static final Executor INLINE = Runnable::run;

    private ExecutorHolder() {
    }
}
