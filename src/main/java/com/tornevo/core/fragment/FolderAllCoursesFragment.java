/*
 * Shows the selected course's view from PlanAdapter and builds, for that course, a
 * CallbackDispatcher of kind 21 as its plan listener. onPlanSelected takes the fragment, the
 * course and the plan, and starts a purchase of the course id at the plan's price through
 * BillingManager.
 */
package com.tornevo.core.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.tornevo.core.activity.CustomAppCompatActivity;
import com.tornevo.core.adapter.PlanAdapter;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CourseSubscriptionModel;

import app.callbacks.CallbackDispatcher;
import billing.BillingManager;

/** The selected course of a folder with its plans; choosing one starts its purchase. */
public class FolderAllCoursesFragment extends CustomFragment {
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return PlanAdapter.selectedCourseView(requireContext(), course -> new CallbackDispatcher(21, this, course));
    }

    public static void onPlanSelected(FolderAllCoursesFragment fragment, CourseModel course, CourseSubscriptionModel plan) {
        // The host must be a CustomAppCompatActivity, or the cast throws; it fills both of
        // BillingManager's activity arguments.
        CustomAppCompatActivity activity = (CustomAppCompatActivity) fragment.requireActivity();
        new BillingManager(activity, activity, false).startPurchase(course.getId(), plan.getPrice());
    }
}
