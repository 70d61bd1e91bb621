package exec;

import java.util.concurrent.Executor;

/** Tagged executor; kind 1, the only one, runs each task on the calling thread. */
public final class KindExecutor implements Executor {
    public final int kind;

    public KindExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
