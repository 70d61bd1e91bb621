package com.tornevo.core.model;

/** One purchase plan of a course: its name, validity and price. */
public class CourseSubscriptionModel {
    private String id;
    private String name;
    private String duration;
    private String price;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDuration() {
        return duration;
    }

    public String getPrice() {
        return price;
    }
}
