package com.tornevo.core.adapter;

import com.tornevo.core.model.CourseSubscriptionModel;

/** Told which plan of a course the user chose. */
public interface PlanSelectionListener {
    void selectedPlan(CourseSubscriptionModel plan);
}
