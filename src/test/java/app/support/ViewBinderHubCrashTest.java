/*
 * Builds a crash reporter through ViewBinderHub.createCrashReporter from real stores under the
 * app's files/crash directory and checks what it writes and sends. Setup seeds a log file, two
 * custom keys and one rollout, and passes the same MetadataStore for two parameters.
 * persistCrashEvent writes a per-session report, sendCachedReports moves stored reports into the
 * transport folder, and the counter records on-demand requests and drops. A direct executor runs
 * the send step inline, so effects can be asserted right after each call.
 */
package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.facebook.login.D_2;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.Uninterruptibles;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import crashcore.BuildInfo;
import crashcore.InstallIdSource;
import crashmeta.EventLogs;
import crashmeta.KeyValueStore;
import crashmeta.LogStore;
import crashmeta.RolloutRecord;
import crashreport.CrashEvent;
import crashreport.Report;
import crashstore.MetadataStore;
import crashstore.ReportStore;
import files.SettingsProvider;
import ids.IdSource;
import installations.InstallationsClient;
import rollouts.RolloutsHolder;
import serialization.ReportJson;
import transport.ReportQueue;
import transport.ReportSender;
import utilities.SharedHandler;

@RunWith(RobolectricTestRunner.class)
public class ViewBinderHubCrashTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * A direct executor runs work on the calling thread, so sendCachedReports has done its part
     * before it returns.
     */
    private final ExecutorService direct = MoreExecutors.newDirectExecutorService();
    /**
     * Root for the log, the reports and the settings; every report path below is relative to it.
     */
    private final File root = new File(context.getFilesDir(), "crash");
    private final D_2 counter = new D_2();
    private ViewBinderHub hub;

    @Before
    public void setUp() throws IOException {
        // This text later comes back as the event's log content.
        ReportStore.writeText(new File(root, "log"), "opened lesson");
        // Although screen is put in first, the first custom attribute in the report is course, so
        // the written order is not insertion order.
        Map<String, String> keys = new LinkedHashMap<>();
        keys.put("screen", "home");
        keys.put("course", "7");
        MetadataStore metadata = new MetadataStore(new KeyValueStore(keys), new KeyValueStore(Collections.emptyMap()),
                new RolloutsHolder(Collections.singletonList(new RolloutRecord("r1", "v2", "theme", "dark", 3))));
        hub = ViewBinderHub.createCrashReporter(context, new InstallIdSource(new InstallationsClient(context)), metadata,
                new IdSource("b1"), new EventLogs(new LogStore(new File(root, "log"))), metadata,
                new SharedHandler(1, 64, null), new SettingsProvider(root, 1), counter, new BuildInfo("3", "1.2"));
    }

    private static Report read(File file) throws IOException {
        return ReportJson.parseReport(ReportStore.readText(file));
    }

    private File[] sent() {
        // Transport output folder; each report the sender hands over lands here as a file.
        return new File(context.getFilesDir(), "transport/crashreports/v1/FIREBASE_CRASHLYTICS_REPORT").listFiles();
    }

    @Test
    public void persistsCrashWithChainThreadsKeysAndRollouts() throws IOException {
        hub.persistCrashEvent(new IllegalStateException("outer", new IOException("inner")), Thread.currentThread(),
                "s1", "crash", 5L, true);
        CrashEvent event = read(new File(root, "priority-reports/s1")).events.get(0);
        assertEquals("java.lang.IllegalStateException", event.app.execution.exception.type);
        // The IOException cause is kept as causedBy, so the exception chain survives into the
        // report.
        assertEquals("inner", event.app.execution.exception.causedBy.reason);
        // The first thread entry has importance 4, the second 0.
        assertEquals(4, event.app.execution.threads.get(0).importance);
        assertEquals(0, event.app.execution.threads.get(1).importance);
        assertEquals("opened lesson", event.log.content);
        assertEquals("course", event.app.customAttributes.get(0).key);
        assertEquals("v2", event.rollouts.assignments.get(0).variant.variantId);
    }

    @Test
    public void sendsStoredReportsWithInstallationIds() throws IOException {
        hub.persistCrashEvent(new RuntimeException("x"), Thread.currentThread(), "s1", "error", 5L, false);
        File unreadable = new File(root, "reports/broken");
        // "{" cannot be parsed; sending deletes it rather than failing the whole send.
        ReportStore.writeText(unreadable, "{");
        // With no session id, both the unreadable file and the s1 report are handled and removed
        // from the reports folder.
        assertTrue(hub.sendCachedReports(null, direct).isSuccessful());
        assertFalse(unreadable.exists());
        assertFalse(new File(root, "reports/s1").exists());
        // The sent report carries the id that InstallationsClient gives.
        assertEquals(new InstallationsClient(context).getId().getResult(), read(sent()[0]).installationId);
    }

    @Test
    public void onDemandQueueDropsBeyondCapacity() throws Exception {
        hub.persistCrashEvent(new RuntimeException("a"), Thread.currentThread(), "s2", "error", 5L, false);
        hub.persistCrashEvent(new RuntimeException("b"), Thread.currentThread(), "s3", "error", 6L, false);
        ReportQueue queue = ((ReportSender) hub.third).queue;
        CountDownLatch gate = new CountDownLatch(1);
        // Keeps the queue's executor busy with a task blocked on the gate, so the two on-demand
        // sends wait behind it.
        queue.executor.execute(() -> Uninterruptibles.awaitUninterruptibly(gate));
        hub.sendCachedReports("s2", direct);
        hub.sendCachedReports("s3", direct);
        // Both sends counted as requested while only one is dropped: with the executor blocked,
        // the queue accepts one report and refuses the next.
        assertEquals(2, counter.requested.get());
        assertEquals(1, counter.dropped.get());
        gate.countDown();
        // Releasing the gate and waiting for shutdown lets the accepted report finish, so exactly
        // one file is sent.
        queue.executor.shutdown();
        queue.executor.awaitTermination(5, TimeUnit.SECONDS);
        assertEquals(1, sent().length);
    }
}
