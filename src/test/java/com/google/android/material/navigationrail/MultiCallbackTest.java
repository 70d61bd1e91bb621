/*
 * Tests MultiCallback, an object built around a target (plus an int, or an int alone) that acts as
 * whichever callback that target needs. Each test builds one instance around a different target
 * and drives one callback, then checks the effect on the target: logging, database listening,
 * breadcrumbs and crash recording, index selection, swipe dismissal, migration grouping,
 * dependency lookup, window insets, type-variable resolution, reCAPTCHA continuation and HTTP
 * callbacks.
 */
package com.google.android.material.navigationrail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.internal.ViewUtils.RelativePadding;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.android.recaptcha.RecaptchaTasksClient;
import com.google.common.reflect.f_2;
import com.google.common.reflect.g_2;
import com.google.firebase.auth.internal.zzbu;
import com.tornevo.core.model.DoubtsModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import bindings.InstanceBinding;
import collect.ImmutableMap;
import components.Dependency;
import crashlytics.BreadcrumbHandler;
import crashlytics.CrashlyticsController;
import crashlytics.CrashlyticsCore;
import crashlytics.Utils;
import database.Database;
import database.DatabaseError;
import database.DatabaseReference;
import handlers.IndexHandler;
import logging.AnalyticsLogger;
import result.ResultFailure;

@RunWith(RobolectricTestRunner.class)
public class MultiCallbackTest {
    @Test
    public void appLogCallsReachRegisteredLogger() {
        // The logger array is static; saving it and restoring it in finally keeps the test logger
        // from leaking into other tests.
        MultiCallback[] before = AnalyticsLogger.instances;
        List<Integer> levels = new ArrayList<>();
        AnalyticsLogger.register(new MultiCallback(levels, 0));
        try {
            MultiCallback.logInvoiceNotOpened();
            AnalyticsLogger.logTileCheck();
            analytics.AnalyticsLogger.logDoubtSubmit();
        } finally {
            AnalyticsLogger.instances = before;
        }
        // Three log calls from different classes all reach the one registered logger, at INFO,
        // VERBOSE and INFO.
        assertEquals(Arrays.asList(Log.INFO, Log.VERBOSE, Log.INFO), levels);
    }

    private static String pushDoubt(DatabaseReference doubts, String text, int approvalFlag) {
        // Each push creates a new child key; the listener test relies on those keys to order
        // entries newest first.
        DatabaseReference child = doubts.push();
        child.setValue(Map.of("doubt", text, "approval_flag", approvalFlag));
        return child.getKey();
    }

    @Test
    public void doubtsListKeepsPendingOnesNewestFirst() {
        DatabaseReference doubts = Database.getInstance().getReference("a2_doubts");
        String first = pushDoubt(doubts, "first", 0);
        pushDoubt(doubts, "approved", 1);
        String second = pushDoubt(doubts, "second", 0);
        MutableLiveData<List<DoubtsModel>> live = new MutableLiveData<>();
        // The listener keeps only doubts whose approval_flag is 0 and posts them newest first:
        // second, then first, with approved left out.
        doubts.addValueEventListener(new MultiCallback(live, 0));
        ShadowLooper.idleMainLooper();
        List<DoubtsModel> list = live.getValue();
        assertEquals(2, list.size());
        assertEquals(second, list.get(0).getDoubtId());
        assertEquals("first", list.get(1).getDoubt());
        assertEquals(first, list.get(1).getDoubtId());

        // A new pending doubt fires the listener again and goes to the front, so the list grows to
        // three.
        String third = pushDoubt(doubts, "third", 0);
        ShadowLooper.idleMainLooper();
        assertEquals(third, live.getValue().get(0).getDoubtId());
        assertEquals(3, live.getValue().size());

        // Cancellation clears the LiveData to null instead of leaving the old list.
        new MultiCallback(live, 0).onCancelled(new DatabaseError("Permission denied"));
        assertNull(live.getValue());
    }

    @Test
    public void breadcrumbIsWrittenToTheLogOnTheWorker() throws Exception {
        CrashlyticsController controller = new CrashlyticsController();
        MultiCallback source = new MultiCallback(null, 0);
        // With a breadcrumb handler registered, onEvent forwards the event name and parameters to
        // the crash log.
        source.registerBreadcrumbHandler(new BreadcrumbHandler(new CrashlyticsCore(controller)));
        Bundle params = new Bundle();
        params.putInt("a", 1);
        source.onEvent(params, "x");
        // The breadcrumb is written on the background worker, not on the caller, so the log is
        // read only after a task on that worker has finished.
        Utils.await(controller.backgroundWorker.submit(() -> { }));
        // The entry ends with the $A$ marker followed by JSON holding the name and parameters.
        assertTrue(controller.logs.get(0).endsWith(" $A$:{\"name\":\"x\",\"parameters\":{\"a\":1}}"));
    }

    @Test
    public void uncaughtExceptionIsPersistedBeforeReturning() {
        CrashlyticsController controller = new CrashlyticsController();
        // Recording is synchronous: the fatal event is stored before the call returns.
        new MultiCallback(controller, 0).recordUncaughtException(new settings.SettingsProvider() { },
                Thread.currentThread(), new IllegalStateException("boom"));
        assertEquals(1, controller.fatalEvents.size());
        assertTrue(controller.fatalEvents.get(0).endsWith("java.lang.IllegalStateException: boom"));
    }

    @Test
    public void indexChangeIsHandledOnSelectionOnly() {
        MultiCallback listener = new MultiCallback(9);
        // Only the call with true, index 2, is recorded; index 3 with false is ignored.
        listener.onIndexChanged(2, true);
        listener.onIndexChanged(3, false);
        assertEquals(Collections.singletonList(2), (IndexHandler) listener.target);
    }

    @Test
    public void performSwipesTheViewAwayAndTellsTheListener() {
        View view = new View(RuntimeEnvironment.getApplication());
        // A 100-pixel-wide view; swiping end to start moves it left by its full width, to -100,
        // fades it to alpha 0 and calls onDismiss once.
        view.layout(0, 0, 100, 40);
        SwipeDismissBehavior<View> behavior = new SwipeDismissBehavior<>();
        behavior.setSwipeDirection(SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START);
        List<View> dismissed = new ArrayList<>();
        behavior.setListener(new SwipeDismissBehavior.OnDismissListener() {
            @Override
            public void onDismiss(View v) {
                dismissed.add(v);
            }

            @Override
            public void onDragStateChanged(int state) {
            }
        });
        assertTrue(new MultiCallback(behavior, 0).perform(view));
        assertEquals(-100, view.getLeft());
        assertEquals(0f, view.getAlpha(), 0f);
        assertEquals(Collections.singletonList(view), dismissed);
    }

    private static migration.Migration migration(int start, int end) {
        return new migration.Migration(start, end) {
            @Override
            public void migrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
            }
        };
    }

    @Test
    public void migrationsAreGroupedByStartThenEnd() {
        MultiCallback container = new MultiCallback(20);
        migration.Migration replaced = migration(1, 2);
        migration.Migration twoThree = migration(2, 3);
        migration.Migration oneThree = migration(1, 3);
        migration.Migration oneTwo = migration(1, 2);
        // Grouped by start in first-seen order, keys 1 and 2; within a start, by end in ascending
        // order. oneTwo replaces the earlier migration with the same 1-to-2 range, giving oneTwo
        // then oneThree under 1.
        container.addMigrations(replaced, twoThree, oneThree, oneTwo);
        LinkedHashMap<Integer, TreeMap<Integer, migration.Migration>> byStart = (LinkedHashMap) container.target;
        assertEquals(Arrays.asList(1, 2), new ArrayList<>(byStart.keySet()));
        assertEquals(Arrays.asList(oneTwo, oneThree), new ArrayList<>(byStart.get(1).values()));
        assertSame(twoThree, byStart.get(2).get(3));
    }

    @Test
    public void providerReturnsTheBoundDependencyAndRejectsNone() {
        Dependency dependency = new Dependency();
        assertSame(dependency, new MultiCallback(new InstanceBinding(dependency), 0).get());
        // A binding with no instance makes get throw NullPointerException instead of returning
        // null.
        assertThrows(NullPointerException.class, () -> new MultiCallback(new InstanceBinding(null), 0).get());
    }

    @Test
    public void windowInsetsAddToTheRailPadding() {
        NavigationRailView rail = new NavigationRailView(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light));
        rail.setFitsSystemWindows(true);
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(10, 20, 30, 40)).build();
        // Padding is the relative padding plus the insets: start 1+10=11, top 2+20=22, bottom
        // 4+40=44, while end stays 3 and the 30 inset is not added.
        new MultiCallback(rail, 0).onApplyWindowInsets(rail, insets, new RelativePadding(1, 2, 3, 4));
        assertEquals(Arrays.asList(11, 22, 3, 44),
                Arrays.asList(rail.getPaddingStart(), rail.getPaddingTop(), rail.getPaddingEnd(), rail.getPaddingBottom()));

        // Setting paddingTopSystemWindowInsets to false leaves the top at 2; the bottom still gets
        // the inset, 44.
        NavigationRailView topOff = new NavigationRailView(rail.getContext(), Robolectric.buildAttributeSet()
                .addAttribute(com.google.android.material.R.attr.paddingTopSystemWindowInsets, "false").build());
        topOff.setFitsSystemWindows(true);
        new MultiCallback(topOff, 0).onApplyWindowInsets(topOff, insets, new RelativePadding(1, 2, 3, 4));
        assertEquals(Arrays.asList(2, 44), Arrays.asList(topOff.getPaddingTop(), topOff.getPaddingBottom()));
    }

    /**
     * Gives three type variables: T, U bounded by List<T>, and V.
     */
    static class Holder<T, U extends List<T>, V> {
    }

    @Test
    public void typeVariablesResolveThroughTheTable() throws Exception {
        TypeVariable<?>[] vars = Holder.class.getTypeParameters();
        MultiCallback table = new MultiCallback(new ImmutableMap<>(Map.of(new g_2(vars[0]), String.class)), 0);
        f_2[] guarded = new f_2[1];
        // The guard holds itself through the array so the lambda can call back into
        // resolveTypeVariable when a bound refers to another variable.
        guarded[0] = v -> table.resolveTypeVariable(v, guarded[0]);
        assertSame(String.class, table.resolveTypeVariable(vars[0], guarded[0]));
        // V has no entry and comes back as itself.
        assertSame(vars[2], table.resolveTypeVariable(vars[2], guarded[0]));
        // U has no entry either, but is rebuilt as a new variable still named U whose bound
        // List<T> has T resolved to String.
        TypeVariable<?> u = (TypeVariable<?>) table.resolveTypeVariable(vars[1], guarded[0]);
        ParameterizedType bound = (ParameterizedType) u.getBounds()[0];
        assertEquals("U", u.getName());
        assertEquals(Arrays.<Type>asList(List.class, String.class), Arrays.asList(bound.getRawType(), bound.getActualTypeArguments()[0]));
    }

    @Test
    public void recaptchaActionRunsOnTheClientOrAnswersEmpty() throws Exception {
        MultiCallback step = new MultiCallback(new RecaptchaAction("login"), 0);
        // Given a client, the step runs the login action and its token is non-empty.
        Task<String> token = (Task<String>) step.then(Tasks.forResult(new RecaptchaTasksClient("site")));
        assertNotEquals("", token.getResult());
        // A zzbu failure turns into an empty-string result, while any other failure is passed
        // through as the same exception.
        assertEquals("", ((Task<String>) step.then(Tasks.forException(new zzbu("not required")))).getResult());
        IllegalStateException other = new IllegalStateException();
        assertSame(other, ((Task<?>) step.then(Tasks.forException(other))).getException());
    }

    @Test
    public void defaultTagResumesTheContinuation() {
        List<Object> resumed = new ArrayList<>();
        MultiCallback callback = new MultiCallback((coroutines.CancellableContinuation) resumed::add, 0);
        http.Response<String> response = new http.Response<>(null, "body");
        // onResponse resumes the continuation with the response itself.
        callback.onResponse(null, response);
        IllegalStateException error = new IllegalStateException();
        // onFailure resumes with a ResultFailure wrapping the same exception.
        callback.onFailure(null, error);
        assertSame(response, resumed.get(0));
        assertSame(error, ((ResultFailure) resumed.get(1)).exception);
    }
}
