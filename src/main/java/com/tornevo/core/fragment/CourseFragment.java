/*
 * Hosts two pages in a ViewPager2 with tabs: page 0 is a MyCourseFragment given this fragment, and
 * page 1 is an AllCourseFragment. TabLayoutMediator keeps the tab titles and the pager position in
 * step, and switchToAllCourses moves the pager to page 1.
 */
package com.tornevo.core.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayoutMediator;
import com.tornevo.core.R;

import app.bindings.Pager2TabBinding;

/** The courses screen: My Courses and All Courses, one tab each. */
public class CourseFragment extends Fragment {
    private Pager2TabBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = Pager2TabBinding.inflate(inflater);
        binding.pager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Makes a new fragment for each call; FragmentStateAdapter keeps and restores the
                // pages itself.
                return position == 0 ? new MyCourseFragment(CourseFragment.this) : new AllCourseFragment();
            }

            @Override
            public int getItemCount() {
                // Must match the two positions that createFragment and the tab titles handle.
                return 2;
            }
        });
        new TabLayoutMediator(binding.tabs, binding.pager,
                (tab, position) -> tab.setText(position == 0 ? R.string.my_courses : R.string.all_courses)).attach();
        return binding.getRoot();
    }

    public void switchToAllCourses() {
        // Works only after onCreateView, because binding is set there.
        binding.pager.setCurrentItem(1);
    }
}
