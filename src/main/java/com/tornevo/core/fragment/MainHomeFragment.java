/*
 * Inflates the home page and wires five entries, each opening a new screen fragment through
 * MainActivity.openScreen. The host must be MainActivity, because the cast runs when the view is
 * created.
 */
package com.tornevo.core.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.tornevo.core.R;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.fragment.createTest.FragmentCreateTestQuestion;

/** The home page: the entries to the app's screens. */
public class MainHomeFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_home, container, false);
        MainActivity activity = (MainActivity) requireActivity();
        view.findViewById(R.id.my_courses_entry).setOnClickListener(v -> activity.openScreen(new CourseFragment()));
        view.findViewById(R.id.my_purchases_entry).setOnClickListener(v -> activity.openScreen(new MyPurchases()));
        view.findViewById(R.id.mock_test_pdfs_entry).setOnClickListener(v -> activity.openScreen(new MockTestPDFFragment()));
        // Builds its screen by calling newInstance on a new DoubtFragment with three false flags
        // and "1".
        view.findViewById(R.id.doubts_entry).setOnClickListener(v -> activity.openScreen(new DoubtFragment().newInstance(false, false, false, "1")));
        // Each tap builds a new fragment, so no page state carries over between openings.
        view.findViewById(R.id.create_test_entry).setOnClickListener(v -> activity.openScreen(new FragmentCreateTestQuestion()));
        return view;
    }
}
