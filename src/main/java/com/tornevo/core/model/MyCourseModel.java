/*
 * Pairs an exam category with its courses; both are fixed when built.
 */
package com.tornevo.core.model;

import java.util.ArrayList;

/** The courses of one exam category. */
public class MyCourseModel {
    private final String examCategory;
    private final ArrayList<CourseModel> courses;

    public MyCourseModel(String examCategory, ArrayList<CourseModel> courses) {
        this.examCategory = examCategory;
        this.courses = courses;
    }

    public String getExamCategory() {
        return examCategory;
    }

    /**
     * Returns the very list passed in, so edits by either side show in both.
     */
    public ArrayList<CourseModel> getCourses() {
        return courses;
    }
}
