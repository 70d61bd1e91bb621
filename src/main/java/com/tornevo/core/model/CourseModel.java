package com.tornevo.core.model;

/** A course as the server lists it. */
public class CourseModel {
    private String id;
    private String course_name;
    private String exam_category;
    private String price;

    public String getId() {
        return id;
    }

    public String getCourseName() {
        return course_name;
    }

    public String getExamCategory() {
        return exam_category;
    }

    public String getPrice() {
        return price;
    }
}
