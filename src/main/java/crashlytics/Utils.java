package crashlytics;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;

public final class Utils {
    private Utils() {
    }

    /** Blocks until the task completes, on any thread including the main one; a failure is thrown. */
    public static <T> T await(Task<T> task) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        task.addOnCompleteListener(Runnable::run, t -> done.countDown());
        done.await();
        return task.getResult();
    }
}
