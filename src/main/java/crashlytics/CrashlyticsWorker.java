package crashlytics;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs jobs one at a time, in order, on its own thread. */
public class CrashlyticsWorker {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public Task<Void> submit(Runnable job) {
        return submitTask(() -> {
            job.run();
            return null;
        });
    }

    public <T> Task<T> submitTask(Callable<T> job) {
        return Tasks.call(executor, job);
    }
}
