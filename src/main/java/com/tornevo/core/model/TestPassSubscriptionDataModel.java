package com.tornevo.core.model;

/** The user's test pass subscription; is_paid is 1 once it is paid. */
public class TestPassSubscriptionDataModel {
    private String id;
    private String title;
    private int is_paid;

    public String getTitle() {
        return title;
    }

    public int is_paid() {
        return is_paid;
    }
}
