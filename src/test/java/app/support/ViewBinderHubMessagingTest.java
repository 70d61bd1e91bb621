/*
 * Checks ViewBinderHub's messaging path. sendMessage fills a Bundle with the subtype, the Google
 * Play services version code, the installation id and auth token, an app-name hash and client
 * headers; the task's result here is that filled bundle. Without that package installed, the task
 * fails with MISSING_INSTANCEID_SERVICE.
 */
package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Executors;

import core.AppHandle;
import heartbeat.HeartbeatController;
import inject.LazyRef;
import installations.InstallationsClient;
import meta.PackageMetadata;
import useragent.UserAgentSource;

@RunWith(RobolectricTestRunner.class)
public class ViewBinderHubMessagingTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final InstallationsClient installations = new InstallationsClient(context);
    /**
     * User agent and heartbeat are supplied lazily; the user-agent string is later checked as the
     * Firebase-Client header.
     */
    private final ViewBinderHub hub = new ViewBinderHub(new AppHandle(context, "[DEFAULT]", "1:99:android:ab"),
            new PackageMetadata(context), new LazyRef(() -> new UserAgentSource("fire-core/21.0.0")),
            new LazyRef(() -> new HeartbeatController(context)), installations);

    /** populateBundle blocks on tasks, which is refused on the main thread. */
    private Task<?> send(Bundle data) throws Exception {
        // Runs on a new single-thread executor and waits only for the Task object; a failure stays
        // inside the returned task.
        return Executors.newSingleThreadExecutor().submit(() -> hub.sendMessage("99", "*", data)).get();
    }

    @Test
    public void sendsTheFilledBundleThroughTheMessenger() throws Exception {
        // Installs a fake Google Play services package; its versionCode comes back as the gmsv
        // string.
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        gms.versionCode = 12451000;
        shadowOf(context.getPackageManager()).installPackage(gms);
        Bundle answer = (Bundle) send(new Bundle()).getResult();
        assertEquals("99", answer.getString("subtype"));
        assertEquals("12451000", answer.getString("gmsv"));
        // Both the id and the auth token come from the same installations client the hub holds.
        assertEquals(installations.getId().getResult(), answer.getString("appid"));
        assertEquals(installations.getToken().getResult().token, answer.getString("Goog-Firebase-Installations-Auth"));
        // The hash value is derived, so only its length is checked.
        assertEquals(27, answer.getString("firebase-app-name-hash").length());
        assertEquals("2", answer.getString("Firebase-Client-Log-Type"));
        assertEquals("fire-core/21.0.0", answer.getString("Firebase-Client"));
    }

    @Test
    public void failsWithoutPlayServices() throws Exception {
        // No package is installed in this test, so the task carries the failure instead of a
        // bundle.
        Task<?> task = send(new Bundle());
        assertTrue(task.getException().getMessage().contains("MISSING_INSTANCEID_SERVICE"));
    }
}
