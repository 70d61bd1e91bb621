/*
 * Drives the courses screen of MainActivity under Robolectric against a BackendStub that is
 * started fresh before each test and stopped after it. Each test launches the activity and reaches
 * the My Courses page through the home entry, or opens a class-filtered MyCourseFragment directly.
 * It then changes the server's state or the network and checks the page's list, its empty state
 * and its no-connection state. Helpers find the CourseFragment in main_container and a child page
 * by fragment class, count adapter rows, and start a refresh by calling the SwipeRefreshLayout's
 * listener. Every wait goes through Wait.until, which runs the main looper between checks.
 */
package com.tornevo.core.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonArray;
import com.tornevo.core.R;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.adapter.CourseAdapter;
import com.tornevo.core.model.CourseModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.BackendStub;
import testutil.Wait;

@RunWith(RobolectricTestRunner.class)
public class MyCourseFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendStub backend;
    /**
     * A live reference into the server's state, not a copy: the server filters GET courses/my by
     * this same array, so removing ids here changes what the next request returns.
     */
    private JsonArray myCourseIds;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() {
        backend = BackendStub.start(app);
        myCourseIds = backend.state.getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("course_ids");
    }

    @After
    public void stop() {
        backend.stop();
    }

    private void launch() {
        // setup() takes the activity through create, start and resume, but the home content still
        // arrives afterwards, so the entry is waited for.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        Wait.until(() -> activity.findViewById(R.id.my_courses_entry) != null);
    }

    /** Taps the home's My Courses entry and returns the My Courses page of the courses screen. */
    private View openMyCourses() {
        launch();
        activity.findViewById(R.id.my_courses_entry).performClick();
        Wait.until(() -> courses() != null);
        return page(MyCourseFragment.class);
    }

    private CourseFragment courses() {
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
        // Null while main_container still shows the home screen, which lets openMyCourses wait for
        // the switch.
        return shown instanceof CourseFragment ? (CourseFragment) shown : null;
    }

    private View page(Class<? extends Fragment> type) {
        // A child fragment can exist before its view is created, so the wait requires both;
        // requireView on the next line would throw otherwise.
        Wait.until(() -> courses().getChildFragmentManager().getFragments().stream().anyMatch(f -> type.isInstance(f) && f.getView() != null));
        return courses().getChildFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get().requireView();
    }

    private static int rows(View page) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) page.findViewById(R.id.recyclerView)).getAdapter();
        // Gives -1 before an adapter is set, so a wait on a count keeps polling instead of
        // failing.
        return adapter == null ? -1 : adapter.getItemCount();
    }

    private static void pull(View page) throws ReflectiveOperationException {
        // Reads the private OnRefreshListener and calls it directly, as a pull gesture would,
        // since no touch gesture is simulated; this relies on the AndroidX field being named
        // mListener.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(page.findViewById(R.id.swipeRefresh))).onRefresh();
    }

    @Test
    public void myCoursesShowTenRowsThenGrowAsTheListIsScrolledToItsEnd() {
        View page = openMyCourses();
        Wait.until(() -> rows(page) == 10);
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // Pages of ten: 10 rows; scrolling to row 9 loads 20; scrolling to row 19 loads the last
        // 5, for 25, the size of the user's course list.
        for (int expected : new int[] {20, 25}) {
            list.scrollToPosition(rows(page) - 1);
            ShadowLooper.idleMainLooper();
            // The plain idle runs work already posted; idling one more second of clock also runs
            // anything posted with a delay of up to one second.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertEquals(expected, rows(page));
        }
    }

    @Test
    public void pullingRefreshesTheListAndAnEmptyAnswerShowsTheEmptyState() throws Exception {
        View page = openMyCourses();
        Wait.until(() -> rows(page) == 10);
        // Empties the array in place, so the user's list on the server becomes empty; reassigning
        // myCourseIds would leave the server unchanged.
        while (myCourseIds.size() > 0) {
            myCourseIds.remove(0);
        }
        pull(page);
        Wait.until(() -> page.findViewById(R.id.emptyLayout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.findViewById(R.id.recyclerView).getVisibility());
    }

    @Test
    public void pullingOfflineShowsTheNoConnectionStateUntilAPullOnline() throws Exception {
        View page = openMyCourses();
        Wait.until(() -> rows(page) == 10);
        ShadowConnectivityManager network = shadowOf(app.getSystemService(ConnectivityManager.class));
        NetworkInfo online = app.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        // Null active network info makes the device look offline; the earlier value was kept so it
        // can be restored.
        network.setActiveNetworkInfo(null);
        pull(page);
        // The test expects the no-connection state after a single idle, without waiting for any
        // server answer.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, page.findViewById(R.id.noConnectionLayout).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.recyclerView).getVisibility());
        network.setActiveNetworkInfo(online);
        pull(page);
        Wait.until(() -> page.findViewById(R.id.recyclerView).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.findViewById(R.id.noConnectionLayout).getVisibility());
    }

    @Test
    public void byClassListShowsOnlyThatClassesCourses() {
        launch();
        activity.openScreen(new MyCourseFragment(7));
        Wait.until(() -> activity.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof MyCourseFragment);
        View page = activity.getSupportFragmentManager().findFragmentById(R.id.main_container).requireView();
        // Counts the user's courses whose class is 7, the rule BackendStub applies to a class
        // query on GET courses/my, so the expected row count follows the seed data.
        long classCourses = backend.state.getAsJsonArray("courses").asList().stream().filter(c -> myCourseIds.contains(
                c.getAsJsonObject().get("id")) && c.getAsJsonObject().get("class").getAsInt() == 7).count();
        Wait.until(() -> rows(page) == classCourses);
        // In the by-class list the link to all courses is hidden.
        assertEquals(View.GONE, page.findViewById(R.id.allCoursesView).getVisibility());
    }

    @Test
    public void allCoursesLinkStillSwitchesTabsAfterTheScreenIsRecreated() {
        openMyCourses();
        // recreate() gives a new activity instance; courses() reads this field, so keeping the old
        // reference would search the destroyed activity.
        activity = controller.recreate().get();
        page(MyCourseFragment.class).findViewById(R.id.allCoursesView).performClick();
        // Index 1 is the pager page the link must select, even after recreation.
        assertEquals(1, ((ViewPager2) courses().requireView().findViewById(R.id.pager)).getCurrentItem());
    }

    @Test
    public void allCoursesLinkShowsEveryCourseGroupedByCategoryAndRefreshes() throws Exception {
        openMyCourses().findViewById(R.id.allCoursesView).performClick();
        assertEquals(1, ((ViewPager2) courses().requireView().findViewById(R.id.pager)).getCurrentItem());
        View page = page(AllCourseFragment.class);
        // 30 rows, every course on the server rather than only the user's 25.
        Wait.until(() -> rows(page) == 30);
        List<String> seen = new ArrayList<>();
        for (CourseModel course : ((CourseAdapter) ((RecyclerView) page.findViewById(R.id.recyclerView)).getAdapter()).items) {
            // Checks that categories come as contiguous groups, each starting only once. For
            // categories A, A, B, A, the last A starts a second group and fails the assertion,
            // whose message names that category.
            if (seen.isEmpty() || !seen.get(seen.size() - 1).equals(course.getExamCategory())) {
                assertTrue(course.getExamCategory(), !seen.contains(course.getExamCategory()));
                seen.add(course.getExamCategory());
            }
        }
        // BackendStub.handle is synchronized on this same instance, so the removal cannot
        // interleave with a request being served on the server's thread.
        synchronized (backend) {
            backend.state.getAsJsonArray("courses").remove(0);
        }
        pull(page);
        // The refresh reads the server again, so one course fewer shows.
        Wait.until(() -> rows(page) == 29);
    }
}
