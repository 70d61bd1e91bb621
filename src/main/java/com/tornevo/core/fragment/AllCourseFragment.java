/*
 * Loads every course through CourseViewModel and shows it in the shared my-course layout, with its
 * all-courses view hidden. fetchAllCourses receives this fragment as its CourseListView, whose
 * methods here show the courses, show the no-connection state or stop the refresh spinner.
 * setCourses flattens the courses group by group before building a CourseAdapter. A swipe goes
 * through a CallbackDispatcher tagged with TAG, and refreshCourses repeats the fetch. Choosing a
 * course stores it in the view model and asks MainActivity to open it.
 */
package com.tornevo.core.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.adapter.CourseAdapter;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.MyCourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;

import java.util.ArrayList;
import java.util.List;

import app.bindings.FragmentMyCourseBinding;
import app.callbacks.CallbackDispatcher;
import listeners.CourseListView;

/** Every course of the app, grouped by exam category, refreshed by swipe. */
public class AllCourseFragment extends CustomFragment implements CourseListView {
    /**
     * Given to the swipe dispatcher as its tag.
     */
    public static final String TAG = "AllCourseFragment";
    private CourseViewModel courseViewModel;
    private FragmentMyCourseBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMyCourseBinding.inflate(inflater, container, false);
        // The layout is shared with My Courses; this page hides its all-courses view.
        binding.allCoursesView.setVisibility(View.GONE);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so each fragment instance has its own model.
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        // context is set in CustomFragment.onAttach, which runs before the view exists.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.swipeRefresh.setOnRefreshListener(new CallbackDispatcher(this, TAG));
        courseViewModel.fetchAllCourses(this);
    }

    /** The swipe's reload; source names who asked. */
    public static void refreshCourses(AllCourseFragment fragment, String source) {
        fragment.courseViewModel.fetchAllCourses(fragment);
    }

    @Override
    public void hideDialog() {
        // Stops the swipe spinner once the list callbacks are done.
        binding.swipeRefresh.setRefreshing(false);
    }

    /**
     * Left empty: this page shows no subscriptions.
     */
    @Override
    public void setCourseSubs(List<CourseModel> list) {
    }

    @Override
    public void setCourses(List<CourseModel> courseModels) {
        List<CourseModel> grouped = new ArrayList<>();
        // Makes a new MyCourseFragment only to use its grouping helper; the courses are added in
        // the group order it returns.
        for (MyCourseModel group : new MyCourseFragment().getCollectionFromList(courseModels)) {
            grouped.addAll(group.getCourses());
        }
        binding.noConnectionLayout.setVisibility(View.GONE);
        // An empty result shows the empty layout in place of the list.
        binding.emptyLayout.setVisibility(grouped.isEmpty() ? View.VISIBLE : View.GONE);
        binding.recyclerView.setVisibility(grouped.isEmpty() ? View.GONE : View.VISIBLE);
        // The fragment fills all three listener slots; a tapped course comes back to
        // setSelectedCourse below.
        binding.recyclerView.setAdapter(new CourseAdapter(getActivity(), grouped, this, this, this));
    }

    @Override
    public void setLayoutForNoConnection() {
        // Hides both the list and the empty layout, so only the no-connection view shows.
        binding.recyclerView.setVisibility(View.GONE);
        binding.emptyLayout.setVisibility(View.GONE);
        binding.noConnectionLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void setSelectedCourse(CourseModel course) {
        // Stored in the view model before MainActivity opens the course.
        courseViewModel.setSelectedCourse(course);
        ((MainActivity) requireActivity()).openCourse(course);
    }
}
