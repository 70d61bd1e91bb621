package com.tornevo.core.model;

/** A study material item, such as a mock test PDF (type 7). */
public class StudyModel {
    private String id;
    private String title;
    private String type;
    private String pdf_link;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPdfLink() {
        return pdf_link;
    }
}
