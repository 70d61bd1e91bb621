/*
 * Shows PlanAdapter's view of the selected course, handing it for each course a CallbackDispatcher
 * that carries this activity and that course. onPlanSelected starts a purchase of the course id at
 * the chosen plan's price through a new BillingManager.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import com.tornevo.core.adapter.PlanAdapter;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CourseSubscriptionModel;

import app.callbacks.CallbackDispatcher;
import billing.BillingManager;

/** The selected course with its plans; choosing one starts its purchase. */
public class ExampurStyleCourseActivity extends CustomAppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(PlanAdapter.selectedCourseView(this, course -> new CallbackDispatcher(10, this, course)));
    }

    public static void onPlanSelected(ExampurStyleCourseActivity activity, CourseModel course, CourseSubscriptionModel plan) {
        new BillingManager(activity, activity, false).startPurchase(course.getId(), plan.getPrice());
    }
}
