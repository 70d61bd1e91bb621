/*
 * Starts the backend stub and MainActivity under Robolectric, checks that startup stored the
 * server's config and a tiles entry in the "tiles" preferences, then clicks each home entry in
 * turn. Each click must put the matching fragment in the main container. Popping the back stack
 * must then bring MainHomeTabFragment back before the next entry is clicked.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.Fragment;

import com.tornevo.core.R;
import com.tornevo.core.fragment.CourseFragment;
import com.tornevo.core.fragment.DoubtFragment;
import com.tornevo.core.fragment.MainHomeTabFragment;
import com.tornevo.core.fragment.MockTestPDFFragment;
import com.tornevo.core.fragment.MyPurchases;
import com.tornevo.core.fragment.createTest.FragmentCreateTestQuestion;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendStub;
import config.AppConfig;
import testutil.Wait;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startStoresTheServersConfigAndEachHomeEntryOpensItsScreen() {
        BackendStub.start(RuntimeEnvironment.getApplication());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The entries exist only once the home screen has been built after setup, so the test
        // polls until the view is there instead of asserting right away.
        Wait.until(() -> activity.findViewById(R.id.my_courses_entry) != null);
        assertNotNull(AppConfig.getConfig().getBasic());
        assertNotNull(activity.getSharedPreferences("tiles", 0).getString("TILES_CONFIG", null));
        // entries and screens are parallel arrays: entries[i] must open screens[i], so a new entry
        // needs its fragment class at the same index.
        int[] entries = {R.id.my_courses_entry, R.id.my_purchases_entry, R.id.mock_test_pdfs_entry, R.id.doubts_entry, R.id.create_test_entry};
        Class<?>[] screens = {CourseFragment.class, MyPurchases.class, MockTestPDFFragment.class, DoubtFragment.class, FragmentCreateTestQuestion.class};
        for (int i = 0; i < entries.length; i++) {
            activity.findViewById(entries[i]).performClick();
            // Runs the queued fragment transaction so the container holds the new screen before it
            // is read.
            ShadowLooper.idleMainLooper();
            Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
            assertEquals(screens[i], shown.getClass());
            // popBackStackImmediate runs the pop synchronously, so the home fragment can be
            // checked on the next line.
            activity.getSupportFragmentManager().popBackStackImmediate();
            assertEquals(MainHomeTabFragment.class, activity.getSupportFragmentManager().findFragmentById(R.id.main_container).getClass());
            // Waits for the home entries to be back in the view tree, because the next iteration
            // clicks one of them.
            Wait.until(() -> activity.findViewById(R.id.my_courses_entry) != null);
        }
    }
}
