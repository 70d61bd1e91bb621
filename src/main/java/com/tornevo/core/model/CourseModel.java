package com.tornevo.core.model;

import java.util.List;

/** A course as the server lists it; layout names the screen style that shows it. */
public class CourseModel {
    private String id;
    private String course_name;
    private String exam_category;
    private String price;
    private String layout;
    private List<VideoModel> videos;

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

    public String getLayout() {
        return layout;
    }

    public List<VideoModel> getVideos() {
        return videos;
    }
}
