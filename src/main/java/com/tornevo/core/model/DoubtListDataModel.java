/*
 * A read-only holder of one listed doubt, with a getter per field. The nested record is an
 * AllRecordModel carrying the recording's title and url.
 */
package com.tornevo.core.model;

/** A posted doubt with its attachments and, when answered, its recording. */
public class DoubtListDataModel {
    private String id;
    private String doubt;
    private String user_id;
    private String name;
    private String teacher_name;
    private String exam_id;
    private String image;
    private String audio;
    private AllRecordModel record;

    public String getId() {
        return id;
    }

    public String getDoubt() {
        return doubt;
    }

    public String getUserId() {
        return user_id;
    }

    public String getName() {
        return name;
    }

    public String getTeacherName() {
        return teacher_name;
    }

    public String getExamId() {
        return exam_id;
    }

    public String getImage() {
        return image;
    }

    public String getAudio() {
        return audio;
    }

    /**
     * Returns the stored object itself, not a copy.
     */
    public AllRecordModel getRecord() {
        return record;
    }
}
