/*
 * Shows the user's courses as a vertical list that grows ten rows at a time. onViewCreated asks
 * the CourseViewModel for courses, by class when a class number was given, and the answer comes
 * back through the CourseListView callbacks setCourses or setLayoutForNoConnection. setCourses
 * keeps the whole result in totalCourseList and gives the adapter only the first ten when there
 * are more. Scrolling to the last row goes through onListScrolled to addData, which shows a null
 * loading row and a second later swaps it for the next slice of totalCourseList. isLoading and the
 * adapter's items list are the state these steps share.
 */
package com.tornevo.core.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bindings.FragmentMyCourseBinding;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.adapter.CourseAdapter;
import com.tornevo.core.adapter.ExampurAdapter;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.MyCourseModel;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.utils.ListRows;
import com.tornevo.core.viewmodel.CourseViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import listeners.CourseListView;

public class MyCourseFragment extends CustomFragment implements CourseListView {
    private CourseViewModel courseViewModel;
    private FragmentMyCourseBinding binding;
    public static final String TAG = "MyCourseFragment";
    private List<CourseModel> totalCourseList;
    private CourseAdapter courseAdapter;
    private CourseFragment courseFragment;
    private ExampurAdapter exampurAdapter;
    private MyCourseFragment myCourseFragment;
    /**
     * -1 means no class was given, so onViewCreated fetches all of the user's courses instead of
     * fetching by class.
     */
    private int classNumber = -1;
    /**
     * True from the moment a loading row is added until the delayed page fill runs, so scrolling
     * cannot start a second page while one is pending.
     */
    private Boolean isLoading = false;

    public MyCourseFragment() {
    }

    /**
     * The courses screen passes itself here so that the All Courses link can switch to its other
     * tab.
     */
    public MyCourseFragment(CourseFragment courseFragment) {
        this.courseFragment = courseFragment;
    }

    public MyCourseFragment(int classNumber) {
        this.classNumber = classNumber;
    }

    private void addData() {
        // Equal sizes mean every course is already listed, so nothing more is loaded.
        if (courseAdapter.items.size() != totalCourseList.size()) {
            // a null item stands for the loading row at the end of the list
            courseAdapter.items.add(null);

            // The notification is posted so that it runs after the current scroll callback,
            // because RecyclerView rejects adapter changes made while it is scrolling or laying
            // out.
            binding.recyclerView.post(() -> courseAdapter.notifyItemInserted(courseAdapter.items.size() - 1));

            isLoading = true;
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                ListRows.removeLast(1, courseAdapter.items);

                // Once the loading row is gone, items.size() equals the position that row held, so
                // that position is reported as removed.
                binding.recyclerView.post(() -> courseAdapter.notifyItemRemoved(courseAdapter.items.size()));
                isLoading = false;

                // End index of the next page, e.g. 10 rows held gives 20.
                int start = courseAdapter.items.size() + 10;
                // With 25 courses and 10 rows held, a full page subList(10, 20) is taken; with 15
                // courses, only the rest subList(10, 15).
                if (totalCourseList.size() > start) {
                    logging.AnalyticsLogger.logEvent();
                    // subList is a view of totalCourseList, and addAll copies its elements into
                    // the adapter's own list.
                    List<CourseModel> dataList = totalCourseList.subList(courseAdapter.items.size(), start);
                    courseAdapter.items.addAll(dataList);
                    courseAdapter.notifyDataSetChanged();
                } else {
                    totalCourseList.size();
                    logging.AnalyticsLogger.logEvent();
                    List<CourseModel> dataList = totalCourseList.subList(courseAdapter.items.size(), totalCourseList.size());
                    courseAdapter.items.addAll(dataList);
                    courseAdapter.notifyDataSetChanged();
                }
            }, 1000);
        }
    }

    /** MyCourseScrollListener's paging hook: the next page once the last row shows and no page is loading. */
    public static void onListScrolled(MyCourseFragment fragment, LinearLayoutManager layoutManager) {
        // With ten rows shown, the trigger fires when position 9, the last row, is completely
        // visible.
        if (!fragment.isLoading && layoutManager.findLastCompletelyVisibleItemPosition() == fragment.courseAdapter.items.size() - 1) {
            fragment.addData();
        }
    }

    /**
     * Builds one MyCourseModel per distinct exam category, keeping each category's courses in
     * their input order. The order of the groups follows HashMap iteration, so it is not tied to
     * the input order.
     */
    public List<MyCourseModel> getCollectionFromList(List<CourseModel> courseModelList) {
        // group the courses by their exam category
        HashMap<String, ArrayList<CourseModel>> categoryBasedMap = new HashMap<>();

        for (int i = 0; i < courseModelList.size(); i++) {

            if (!categoryBasedMap.containsKey(courseModelList.get(i).getExamCategory())) {
                categoryBasedMap.put(courseModelList.get(i).getExamCategory(), new ArrayList<>());
            }
            categoryBasedMap.get(courseModelList.get(i).getExamCategory()).add(courseModelList.get(i));
        }
        List<MyCourseModel> myCourses = new ArrayList<>();

        for (Map.Entry<String, ArrayList<CourseModel>> entry : categoryBasedMap.entrySet()) {
            myCourses.add(new MyCourseModel(entry.getKey(), entry.getValue()));
        }
        return myCourses;
    }

    @Override
    public void hideDialog() {
        // Under any other host activity no dialog is dismissed.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).dismissPleaseWaitDialog();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is inflated without a parent, and the fragment manager attaches it to the
        // container.
        this.binding = FragmentMyCourseBinding.inflate(inflater, null, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume clears the stored SELECTED_STUDYPASS preference.
        AppUtils.getPreferences(context).edit().remove("SELECTED_STUDYPASS").apply();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment keeps a reference to itself so that the refresh lambdas can pass it to the
        // view model as the callback.
        this.myCourseFragment = this;
        // The view model is scoped to this fragment and is not shared with the host activity.
        this.courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        // A page that the courses screen re-creates finds that screen as its parent; elsewhere there
        // is no All Courses tab to switch to, so the link is hidden.
        if (courseFragment == null && getParentFragment() instanceof CourseFragment) {
            courseFragment = (CourseFragment) getParentFragment();
        }
        binding.allCoursesView.setVisibility(courseFragment == null ? View.GONE : View.VISIBLE);
        // The click can only happen while the link is visible, which is only when courseFragment
        // is set.
        binding.allCoursesView.setOnClickListener(v -> courseFragment.switchToAllCourses());
        if (classNumber != -1) {
            logging.AnalyticsLogger.logEvent();
            courseViewModel.fetchMyCoursesByClass(classNumber, myCourseFragment);
            binding.swipeRefresh.setOnRefreshListener(() -> courseViewModel.fetchMyCoursesByClass(classNumber, myCourseFragment));
        } else {
            courseViewModel.fetchMyCourses(myCourseFragment);
            // Whatever the view model already holds is shown at once. The fetch's answer arrives
            // through setCourses as well.
            setCourses(courseViewModel.getMyCourse());
            binding.swipeRefresh.setOnRefreshListener(() -> courseViewModel.fetchMyCourses(myCourseFragment));
        }

        binding.recyclerView.addOnScrollListener(new MyCourseScrollListener(this, 17));
    }

    @Override
    public void setCourseSubs(List<CourseModel> list) {

    }

    @Override
    public void setCourses(List<CourseModel> courseModels) {
        binding.noConnectionLayout.setVisibility(View.GONE);
        binding.swipeRefresh.setRefreshing(false);

        // A non-empty result replaces totalCourseList and builds a new adapter, so a refresh
        // starts paging again from the first ten rows.
        if (!AppUtils.isEmptyList(courseModels)) {
            this.totalCourseList = courseModels;

            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.emptyLayout.setVisibility(View.GONE);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

            // long lists start with the first 10 courses, the rest is added while scrolling
            if (totalCourseList.size() > 10) {
                logging.AnalyticsLogger.logEvent();
                // The adapter starts with its own empty list, which addData later extends. Lists
                // of ten or fewer courses are handed over whole, and for them addData finds
                // nothing left to add.
                courseAdapter = new CourseAdapter(getActivity(), new ArrayList<>(), this, this, this);
                List<CourseModel> dataList = totalCourseList.subList(0, 10);
                courseAdapter.items.addAll(dataList);
                courseAdapter.notifyDataSetChanged();
            } else {
                courseAdapter = new CourseAdapter(getActivity(), totalCourseList, this, this, this);
            }

            binding.recyclerView.setAdapter(courseAdapter);
        } else {
            // An empty result leaves totalCourseList and the adapter as they were and shows only
            // the empty layout.
            binding.emptyLayout.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setLayoutForNoConnection() {
        // The refresh spinner stops, and only the no-connection layout is left visible.
        binding.swipeRefresh.setRefreshing(false);
        binding.recyclerView.setVisibility(View.GONE);
        binding.emptyLayout.setVisibility(View.GONE);
        binding.noConnectionLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void setSelectedCourse(CourseModel course) {
        this.courseViewModel.setSelectedCourse(course);
    }
}
