/*
 * Holds a new doubt's text, ids, names and attachment references. They are fixed once through the
 * constructor, and the class has no getters.
 */
package com.tornevo.core.model;

/** The body that posts a new doubt. */
public class AddDoubtModel {
    private final String doubt;
    private final String exam_id;
    private final String user_id;
    private final String name;
    private final String course_id;
    private final String teacher_id;
    private final String image;
    private final String teacher_name;
    private final String audio;

    /**
     * Nine strings in a row: swapping two, e.g. teacherId and teacherName, still compiles but
     * stores the wrong values.
     */
    public AddDoubtModel(String doubt, String examId, String userId, String name, String courseId,
                         String teacherId, String image, String teacherName, String audio) {
        this.doubt = doubt;
        this.exam_id = examId;
        this.user_id = userId;
        this.name = name;
        this.course_id = courseId;
        this.teacher_id = teacherId;
        this.image = image;
        this.teacher_name = teacherName;
        this.audio = audio;
    }
}
