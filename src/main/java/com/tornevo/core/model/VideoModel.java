package com.tornevo.core.model;

/** A class video of a course and the player screen that shows it. */
public class VideoModel {
    private String title;
    private String url;
    private String screen;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getScreen() {
        return screen;
    }
}
