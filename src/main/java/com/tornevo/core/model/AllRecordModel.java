package com.tornevo.core.model;

/** A recorded video answer to a doubt. */
public class AllRecordModel {
    private String id;
    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
