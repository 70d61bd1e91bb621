package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tornevo.core.R;
import com.tornevo.core.fragment.FolderAllCoursesFragment;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import backend.BackendStub;
import testutil.Wait;

@RunWith(RobolectricTestRunner.class)
public class PlanScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void eachScreensPlanChoiceStartsAnUnpaidPurchase() {
        BackendStub.start(app);
        new CourseViewModel().setSelectedCourse(new Gson().fromJson("{\"id\":\"1\",\"course_name\":\"SSC Quantitative Aptitude\"}", CourseModel.class));
        List<Supplier<CustomAppCompatActivity>> screens = Arrays.asList(
                () -> Robolectric.buildActivity(CourseActivity.class).setup().get(),
                () -> Robolectric.buildActivity(ExampurStyleCourseActivity.class).setup().get(),
                () -> Robolectric.buildActivity(CategorizedCourseActivity.class).setup().get(),
                () -> {
                    CustomAppCompatActivity host = Robolectric.buildActivity(CustomAppCompatActivity.class).setup().get();
                    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FolderAllCoursesFragment()).commitNow();
                    return host;
                });
        for (Supplier<CustomAppCompatActivity> screen : screens) {
            ShadowToast.reset();
            CustomAppCompatActivity activity = screen.get();
            assertEquals("SSC Quantitative Aptitude", ((TextView) activity.findViewById(R.id.course_name)).getText().toString());
            RecyclerView plans = activity.findViewById(R.id.plan_list);
            Wait.until(() -> plans.getAdapter() != null);
            RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = plans.getAdapter();
            assertEquals(2, adapter.getItemCount());
            RecyclerView.ViewHolder second = adapter.createViewHolder(plans, 0);
            adapter.bindViewHolder(second, 1);
            second.itemView.performClick();
            Wait.until(() -> ShadowToast.shownToastCount() > 0);
            assertEquals("Payment of 949 not completed", ShadowToast.getTextOfLatestToast());
        }
    }
}
