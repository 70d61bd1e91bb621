/*
 * Takes the first five courses from the stub's state, opens each through MainActivity.openCourse,
 * and works out where it landed. A started activity is built from its intent; otherwise a showing
 * dialog or the main window is searched. On that root the test checks the course name, checks that
 * a first video row starts CustomExoPlayerActivity, and checks that clicking the first plan row
 * ends in a toast reporting that plan's price as unpaid. firstPlanPrice reads the expected price
 * back from the stub's state, and screen turns a started intent into the activity class to build.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.tornevo.core.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStub;
import testutil.Wait;

@RunWith(RobolectricTestRunner.class)
public class PlanScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Courses 1 to 5 open in the course screen, MainActivity's sheet, the Exampur and categorized screens and the folder page. */
    @Test
    public void eachCourseScreenOpensFromTheAppAndItsPlanChoiceEndsUnpaid() throws ClassNotFoundException {
        BackendStub backend = BackendStub.start(app);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Wait.until(() -> main.getSupportFragmentManager().findFragmentById(R.id.main_container) != null);
        // subList(0, 5) needs at least five courses in the stub's state, or it throws
        // IndexOutOfBoundsException.
        for (JsonElement json : backend.state.getAsJsonArray("courses").asList().subList(0, 5)) {
            CourseModel course = new Gson().fromJson(json, CourseModel.class);
            // A fresh CourseViewModel is given the selected course before openCourse runs for it.
            new CourseViewModel().setSelectedCourse(course);
            main.openCourse(course);
            ShadowLooper.idleMainLooper();
            // Each course has one expected outcome: either an activity was started, or the latest
            // dialog or the main window holds the course views.
            Intent started = shadowOf(main).getNextStartedActivity();
            Dialog sheet = ShadowDialog.getLatestDialog();
            Activity host = started == null ? main : Robolectric.buildActivity(screen(started), started).setup().get();
            // When no activity started and a sheet is showing, the root comes from plan_list's
            // root view inside that dialog; in every other case the host's decor view is searched.
            View root = started == null && sheet != null && sheet.isShowing() ? sheet.findViewById(R.id.plan_list).getRootView() : host.getWindow().getDecorView();
            assertEquals(course.getCourseName(), ((TextView) root.findViewById(R.id.course_name)).getText().toString());
            ViewGroup videos = root.findViewById(R.id.video_list);
            // The video check is skipped for screens whose video list is empty.
            if (videos.getChildCount() > 0) {
                videos.getChildAt(0).performClick();
                assertEquals(CustomExoPlayerActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
            }
            RecyclerView plans = root.findViewById(R.id.plan_list);
            Wait.until(() -> plans.getAdapter() != null);
            // Creates and binds the holder for position 0 with view type 0 directly, so the first
            // plan row is clickable without waiting for layout.
            RecyclerView.ViewHolder row = plans.getAdapter().createViewHolder(plans, 0);
            plans.getAdapter().bindViewHolder(row, 0);
            // Clears earlier toasts so the wait below sees only the toast raised by this click.
            ShadowToast.reset();
            row.itemView.performClick();
            Wait.until(() -> ShadowToast.shownToastCount() > 0);
            assertEquals("Payment of " + firstPlanPrice(backend, course) + " not completed", ShadowToast.getTextOfLatestToast());
            // getLatestDialog can return a dialog from an earlier course; dismissing it makes
            // isShowing false, so it is not taken as a later course's root.
            if (sheet != null) {
                sheet.dismiss();
            }
        }
    }

    /**
     * Returns the price, as text, of the first plan whose course_id equals the course id, or null
     * when none matches; the expected toast then reads "Payment of null not completed".
     */
    private static String firstPlanPrice(BackendStub backend, CourseModel course) {
        for (JsonElement plan : backend.state.getAsJsonArray("plans")) {
            if (plan.getAsJsonObject().get("course_id").getAsString().equals(course.getId())) {
                return plan.getAsJsonObject().get("price").getAsString();
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> screen(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }
}
