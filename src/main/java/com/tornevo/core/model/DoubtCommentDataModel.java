/*
 * Exposes one comment's author name and text read-only; the id is stored but has no getter.
 */
package com.tornevo.core.model;

/** A comment on a doubt. */
public class DoubtCommentDataModel {
    private String id;
    private String name;
    private String comment;

    public String getName() {
        return name;
    }

    public String getComment() {
        return comment;
    }
}
