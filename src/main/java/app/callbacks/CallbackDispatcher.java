/*
 * Packs many small callbacks into one class: each instance holds an integer kind plus two captured
 * values, and whichever interface method the caller invokes casts target and arg to the types that
 * kind expects, then forwards them to a static handler or runs inline logic. The multi-use methods
 * (spinner selection, plan selection, create and then(Task)) switch on kind and send any unlisted
 * kind to their default branch. The single-use methods ignore kind. A mismatched kind and value
 * pairing shows up as a ClassCastException when the callback fires, not at construction. The
 * remote-config continuations record fetch outcomes, chain a fetch, cache a result and drive the
 * realtime connection loop with its backoff.
 */
package app.callbacks;

import components.ComponentDefinition;
import components.InstanceFactory;
import di.DependencyResolver;
import remoteconfig.ConfigHttpFetcher;
import remoteconfig.ConfigMetadataStore;
import remoteconfig.ConfigResult;
import remoteconfig.ConfigTaskHolder;
import remoteconfig.RemoteConfigFetcher;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Trace;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.CustomExoPlayerActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.Exo2Activity;
import com.tornevo.core.activity.ExoActivity;
import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.activity.InstantDoubtsAnswerActivity;
import com.tornevo.core.activity.LivePlayer1Activity;
import com.tornevo.core.activity.LivePlayer2Activity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.NewStreamingActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.PlayerRecordYoutube2Activity;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.activity.WebViewPlayerActivityLiveNew;
import com.tornevo.core.activity.YoutubePlayer2Activity;
import com.tornevo.core.adapter.PlanSelectionListener;
import com.tornevo.core.fragment.AllCourseFragment;
import com.tornevo.core.fragment.FolderAllCoursesFragment;
import com.tornevo.core.fragment.MainHomeTabFragment;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CourseSubscriptionModel;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public final class CallbackDispatcher implements InstanceFactory, SuccessContinuation, Continuation, PlanSelectionListener, OnErrorListener, TabLayoutMediator.TabConfigurationStrategy, SwipeRefreshLayout.OnRefreshListener, MaterialSpinner.OnItemSelectedListener {

    /** Selects which callback body runs and how {@link #target} and {@link #arg} are read. */
    public final int kind;

    /** First captured value; its type depends on {@link #kind}. */
    public final Object target;

    /** Second captured value; its type depends on {@link #kind}. */
    public final Object arg;

    /**
     * All three fields are final and set once, so an instance is bound to a single callback for
     * its whole life and can be shared across threads without further setup.
     */
    public CallbackDispatcher(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    /** Stores the outcome of a finished fetch in the fetcher's metadata. */
    private final Object recordFetchResult(Task task) {
        // target must be the fetcher and arg the Date captured at construction; the task parameter
        // is the finished fetch whose outcome is recorded.
        RemoteConfigFetcher fetcher = (RemoteConfigFetcher) target;
        Date fetchTime = (Date) arg;
        if (task.isSuccessful()) {
            ConfigMetadataStore metadataStore = fetcher.metadataStore;
            // Holding the store's lock keeps this edit from interleaving with other code that
            // synchronizes on the same lock, so the status and time keys are written as one edit.
            synchronized (metadataStore.lock) {
                metadataStore.preferences.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", fetchTime.getTime()).apply();
                return task;
            }
        }
        Exception exception = task.getException();
        // A task that is neither successful nor carries an exception records nothing at all.
        if (exception == null) {
            return task;
        }
        // Throttling is kept apart from other failures, so the store can account for it
        // separately.
        if (exception instanceof FirebaseRemoteConfigFetchThrottledException) {
            fetcher.metadataStore.recordThrottledFetch();
            return task;
        }
        fetcher.metadataStore.recordFailedFetch();
        return task;
    }

    /** Forwards a spinner selection to the activity chosen by {@link #kind}. */
    @Override
    public void onItemSelected(MaterialSpinner materialSpinner, int position, long id, Object item) {
        // Cases differ in which field holds the list and which holds the activity, so a new case
        // must read them in the same order the creating code stored them.
        switch (kind) {
            case 9: {
                CustomExoPlayerActivity activity = (CustomExoPlayerActivity) arg;
                ArrayList<String> items = (ArrayList<String>) target;
                CustomExoPlayerActivity.onSpinnerItemSelected(items, activity, materialSpinner, position, id, (String) item);
                break;
            }
            case 11: {
                Exo2Activity activity = (Exo2Activity) arg;
                ArrayList<String> items = (ArrayList<String>) target;
                Exo2Activity.onSpinnerItemSelected(items, activity, materialSpinner, position, id, (String) item);
                break;
            }
            case 12: {
                ArrayList<String> speeds = (ArrayList<String>) arg;
                ExoActivity activity = (ExoActivity) target;
                ExoActivity.onSpeedSelected(activity, speeds, materialSpinner, position, id, (String) item);
                break;
            }
            case 13: {
                ArrayList<String> speeds = (ArrayList<String>) arg;
                ExoLiveActivity activity = (ExoLiveActivity) target;
                ExoLiveActivity.onSpeedSelected(activity, speeds, materialSpinner, position, id, (String) item);
                break;
            }
            case 14: {
                InstantDoubtsAnswerActivity activity = (InstantDoubtsAnswerActivity) arg;
                ArrayList<String> items = (ArrayList<String>) target;
                InstantDoubtsAnswerActivity.onSpinnerItemSelected(items, activity, materialSpinner, position, id, (String) item);
                break;
            }
            case 15: {
                ArrayList<String> bitrates = (ArrayList<String>) arg;
                LivePlayer1Activity activity = (LivePlayer1Activity) target;
                LivePlayer1Activity.onBitrateSelected(activity, bitrates, materialSpinner, position, id, (String) item);
                break;
            }
            case 16: {
                ArrayList<String> bitrates = (ArrayList<String>) arg;
                LivePlayer2Activity activity = (LivePlayer2Activity) target;
                LivePlayer2Activity.onBitrateSelected(activity, bitrates, materialSpinner, position, id, (String) item);
                break;
            }
            case 19: {
                NewStreamingActivity activity = (NewStreamingActivity) arg;
                ArrayList<String> items = (ArrayList<String>) target;
                NewStreamingActivity.onSpinnerItemSelected(items, activity, materialSpinner, position, id, (String) item);
                break;
            }
            case 20: {
                NewStreamingActivity activity = (NewStreamingActivity) arg;
                List<String> languages = (List<String>) target;
                // Unlike the other cases, the selected item is forwarded without a String cast.
                NewStreamingActivity.onLanguageSelected(languages, activity, materialSpinner, position, id, item);
                break;
            }
            case 23: {
                PlayerRecordYoutube2Activity activity = (PlayerRecordYoutube2Activity) target;
                ArrayList<String> items = (ArrayList<String>) arg;
                PlayerRecordYoutube2Activity.onSpinnerItemSelected(activity, items, materialSpinner, position, id, (String) item);
                break;
            }
            case 24: {
                ArrayList<String> speeds = (ArrayList<String>) arg;
                StreamingActivity activity = (StreamingActivity) target;
                StreamingActivity.onSpeedSelected(activity, speeds, materialSpinner, position, id, (String) item);
                break;
            }
            case 25: {
                ArrayList<String> bitrates = (ArrayList<String>) arg;
                WebViewPlayerActivityLiveNew activity = (WebViewPlayerActivityLiveNew) target;
                WebViewPlayerActivityLiveNew.onBitrateSelected(activity, bitrates, materialSpinner, position, id, (String) item);
                break;
            }
            default: {
                // Any kind not listed above, including an unexpected one, lands here and must
                // carry a YoutubePlayer2Activity in arg.
                YoutubePlayer2Activity activity = (YoutubePlayer2Activity) arg;
                ArrayList<String> items = (ArrayList<String>) target;
                YoutubePlayer2Activity.onSpinnerItemSelected(items, activity, materialSpinner, position, id, (String) item);
                break;
            }
        }
    }

    /** {@code arg} holds the fragment, {@code target} the string it reloads with. */
    @Override
    public void onRefresh() {
        // kind is not read here; instances made by the two-argument constructor carry kind 27 and
        // reach this method.
        AllCourseFragment.refreshCourses((AllCourseFragment) arg, (String) target);
    }

    /** {@code target} holds the tab view list, {@code arg} the owning fragment. */
    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // kind is not consulted; the list and fragment casts alone decide what is passed on.
        MainHomeTabFragment.inflateTabView((List) target, (MainHomeTabFragment) arg, tab, position);
    }

    /**
     * Kind 0 builds a version entry named by {@code target} from the value the extractor in
     * {@code arg} reads off the context; any other kind runs the wrapped component factory
     * inside a trace section labelled {@code target}.
     */
    @Override
    public Object create(DependencyResolver container) {
        switch (kind) {
            case 0: {
                // The Context comes from the resolver, so one must be registered there or this
                // cast fails.
                Context context = (Context) container.get(Context.class);
                String version;
                // The selector read from arg chooses which fact about the app or device becomes
                // the value.
                switch (((com.google.androidbrowserhelper.trusted.g_2) arg).a) {
                    case 1: {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        // A null ApplicationInfo yields an empty string rather than an exception.
                        version = applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
                        break;
                    }
                    case 2: {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        // minSdkVersion exists on ApplicationInfo only from API 24, so older
                        // devices report an empty string.
                        version = applicationInfo != null && Build.VERSION.SDK_INT >= 24
                                ? String.valueOf(applicationInfo.minSdkVersion) : "";
                        break;
                    }
                    case 3: {
                        int sdkInt = Build.VERSION.SDK_INT;
                        // Features are tested in a fixed order, so a device declaring both
                        // television and watch reports tv. Embedded is checked only on API 26 and
                        // up, and no match gives an empty string.
                        version = context.getPackageManager().hasSystemFeature("android.hardware.type.television")
                                ? "tv"
                                : context.getPackageManager().hasSystemFeature("android.hardware.type.watch")
                                ? "watch"
                                : context.getPackageManager()
                                .hasSystemFeature("android.hardware.type.automotive") ? "auto"
                                : sdkInt >= 26 && context.getPackageManager()
                                .hasSystemFeature("android.hardware.type.embedded") ? "embedded" : "";
                        break;
                    }
                    default: {
                        String installerPackageName = context.getPackageManager()
                                .getInstallerPackageName(context.getPackageName());
                        // When no installer is reported the value is empty; otherwise the
                        // installer name is passed through before use.
                        version = installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
                        break;
                    }
                }
                // An entry is returned even when the value is empty, pairing it with the name held
                // in target.
                return new VersionEntry((String) target, version);
            }
            default: {
                String traceLabel = (String) target;
                ComponentDefinition definition = (ComponentDefinition) arg;
                try {
                    // Starting the section before the factory call and ending it in finally keeps
                    // trace sections balanced even when the factory throws.
                    Trace.beginSection(traceLabel);
                    return definition.factory.create(container);
                } finally {
                    Trace.endSection();
                }
            }
        }
    }

    /** {@code target} holds the viewer activity, {@code arg} the document URI. */
    @Override
    public void onError(Throwable th) {
        PdfViewerActivity.onLoadError((PdfViewerActivity) target, (Uri) arg, th);
    }

    /** {@code target} holds the screen, {@code arg} the course the plan belongs to. */
    @Override
    public void selectedPlan(CourseSubscriptionModel courseSubscriptionModel) {
        // Kinds 17, 8, 10 and 7 go to their activities; any other kind must hold a
        // FolderAllCoursesFragment in target. For example, kind 8 with a CourseActivity and a
        // CourseModel forwards both to CourseActivity.onPlanSelected with the chosen plan.
        switch (kind) {
            case 17: {
                CourseModel data = (CourseModel) arg;
                MainActivity activity = (MainActivity) target;
                MainActivity.onPlanSelected(activity, data, courseSubscriptionModel);
                break;
            }
            case 8: {
                CourseActivity activity = (CourseActivity) target;
                CourseModel batchData = (CourseModel) arg;
                CourseActivity.onPlanSelected(activity, batchData, courseSubscriptionModel);
                break;
            }
            case 10: {
                ExampurStyleCourseActivity activity = (ExampurStyleCourseActivity) target;
                CourseModel batchData = (CourseModel) arg;
                ExampurStyleCourseActivity.onPlanSelected(activity, batchData, courseSubscriptionModel);
                break;
            }
            case 7: {
                CategorizedCourseActivity activity = (CategorizedCourseActivity) target;
                CourseModel batchData = (CourseModel) arg;
                CategorizedCourseActivity.onPlanSelected(activity, batchData, courseSubscriptionModel);
                break;
            }
            default: {
                FolderAllCoursesFragment fragment = (FolderAllCoursesFragment) target;
                CourseModel data = (CourseModel) arg;
                FolderAllCoursesFragment.onPlanSelected(fragment, data, courseSubscriptionModel);
                break;
            }
        }
    }

    /** Caches the config result held in {@code arg} on the holder in {@code target}. */
    @Override
    public Task then(Object obj) {
        // kind is not read; target and arg alone decide what is cached.
        ConfigTaskHolder holder = (ConfigTaskHolder) target;
        ConfigResult result = (ConfigResult) arg;
        // Writing under the holder's monitor makes the new task visible to other code that locks
        // the holder before reading it.
        synchronized (holder) {
            holder.cachedTask = Tasks.forResult(result);
        }
        // The caller receives its own completed task carrying the same result as the cached one.
        return Tasks.forResult(result);
    }

    /** Reload callback for the given fragment; {@code str} is passed back on reload. */
    public CallbackDispatcher(AllCourseFragment fragment, String str) {
        // The string goes into target and the fragment into arg, the order onRefresh() reads them back in.
        this(27, str, fragment);
    }

    /**
     * Kind 2 records a fetch outcome and passes the task through, kind 3 chains a further fetch,
     * and every other kind runs one realtime connection attempt and decides whether to retry or
     * report.
     */
    @Override
    public Object then(Task task) throws Exception {
        switch (kind) {
            case 2: {
                // The original task is returned, so later continuations still see the fetch's own
                // success or failure.
                recordFetchResult(task);
                return task;
            }
            case 3: {
                RemoteConfigFetcher fetcher = (RemoteConfigFetcher) target;
                HashMap<String, String> hashMap = (HashMap<String, String>) arg;
                // The task returned by the fetcher becomes the continuation's result, so the chain
                // waits on that call.
                return fetcher.fetchIfNeeded(task, 0L, hashMap);
            }
            default: {
                // Opens the realtime connection; afterwards always closes it and then either
                // retries after the backoff or reports the server's error.
                ConfigHttpFetcher fetcher = (ConfigHttpFetcher) target;
                Task connectionTask = (Task) arg;
                HttpURLConnection httpURLConnection = null;
                Integer num = null;
                int responseCode;
                try {
                    // A failed connection task is rethrown as IOException, taking the first catch
                    // with num still null.
                    if (!connectionTask.isSuccessful()) {
                        Exception exception = connectionTask.getException();
                        throw new IOException(exception);
                    }
                    // The running flag is set before any response is read, and each exit path
                    // below clears it again.
                    fetcher.setConnectionRunning(true);
                    httpURLConnection = (HttpURLConnection) connectionTask.getResult();
                    responseCode = httpURLConnection.getResponseCode();
                    // num stays null until a status is read, letting the catch blocks tell a
                    // failure before any response apart from a bad status.
                    num = responseCode;
                    // Only a 200 resets the retry budget to 8 and clears the backoff before the
                    // stream listener starts.
                    if (responseCode == 200) {
                        synchronized (fetcher) {
                            fetcher.retriesRemaining = 8;
                        }
                        fetcher.metadataStore.setBackoff(0, ConfigMetadataStore.NO_BACKOFF_TIME);
                        fetcher.createStreamListener(httpURLConnection).listen();
                    }
                } catch (IOException unused) {
                    ConfigHttpFetcher.closeConnection(httpURLConnection);
                    fetcher.setConnectionRunning(false);
                    // Example: if the connection task failed, num is null, so the failure counts
                    // as retryable, a failed connection is logged and a retry is scheduled. A 200
                    // whose stream later threw also retries.
                    boolean retryable = num == null || ConfigHttpFetcher.isRetryableStatus(num.intValue());
                    if (retryable) {
                        fetcher.recordFailedConnection(new Date(System.currentTimeMillis()));
                    }
                    if (retryable || num.intValue() == 200) {
                        fetcher.retryAfterBackoff();
                    } else {
                        // Non-retryable statuses get a message quoting the code, but a 403 uses
                        // the text read from the error stream instead.
                        String format = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", new Object[]{num});
                        if (num.intValue() == 403) {
                            format = ConfigHttpFetcher.readErrorMessage(httpURLConnection.getErrorStream());
                        }
                        // The server error is reported only when no retry is scheduled, so each
                        // failure ends in exactly one of the two.
                        fetcher.reportServerError(new FirebaseRemoteConfigServerException(num.intValue(), format, 0));
                    }
                    return Tasks.forResult(null);
                } catch (Throwable th) {
                    ConfigHttpFetcher.closeConnection(httpURLConnection);
                    fetcher.setConnectionRunning(false);
                    boolean retryable = num == null || ConfigHttpFetcher.isRetryableStatus(num.intValue());
                    if (retryable) {
                        fetcher.recordFailedConnection(new Date(System.currentTimeMillis()));
                    }
                    if (!retryable && num.intValue() != 200) {
                        String format = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", new Object[]{num});
                        if (num.intValue() == 403) {
                            format = ConfigHttpFetcher.readErrorMessage(httpURLConnection.getErrorStream());
                        }
                        fetcher.reportServerError(new FirebaseRemoteConfigServerException(num.intValue(), format, 0));
                    } else {
                        fetcher.retryAfterBackoff();
                    }
                    throw th;
                }
                // Reached when a 200 listener returned without throwing, or when a status other
                // than 200 was read.
                ConfigHttpFetcher.closeConnection(httpURLConnection);
                fetcher.setConnectionRunning(false);
                // With a 200 the report branch is skipped whatever isRetryableStatus returns, so
                // retryAfterBackoff runs once the listener finishes.
                boolean retryable = ConfigHttpFetcher.isRetryableStatus(responseCode);
                if (retryable) {
                    fetcher.recordFailedConnection(new Date(System.currentTimeMillis()));
                }
                if (!retryable && responseCode != 200) {
                    // num equals responseCode at this point, so the message quotes the status just
                    // read.
                    String format = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", new Object[]{num});
                    if (responseCode == 403) {
                        format = ConfigHttpFetcher.readErrorMessage(httpURLConnection.getErrorStream());
                    }
                    fetcher.reportServerError(new FirebaseRemoteConfigServerException(responseCode, format, 0));
                    // Returning a completed null task keeps the chain from failing even after an
                    // error has been reported.
                    return Tasks.forResult(null);
                }
                fetcher.retryAfterBackoff();
                return Tasks.forResult(null);
            }
        }
    }
}
