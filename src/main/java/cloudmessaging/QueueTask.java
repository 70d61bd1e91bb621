/*
 * Holds a session report and its completion source so that whichever thread runs this task sends
 * the report. run always calls the queue's sendNow with both, whatever kind holds.
 */
package cloudmessaging;

import com.google.android.gms.tasks.TaskCompletionSource;

import crashcore.SessionReport;
import transport.ReportQueue;

/** Tagged runnable; kind 3, the only one, sends a queued on-demand report through its queue. */
public final class QueueTask implements Runnable {
    public final int kind;
    private final ReportQueue queue;
    private final SessionReport report;
    private final TaskCompletionSource<SessionReport> done;

    public QueueTask(int kind, ReportQueue queue, SessionReport report, TaskCompletionSource<SessionReport> done, boolean flag) {
        this.kind = kind;
        this.queue = queue;
        this.report = report;
        this.done = done;
    }

    @Override
    public void run() {
        // The completion source is passed on and is not completed here, so the queue decides when
        // the caller's task finishes.
        queue.sendNow(report, done);
    }
}
