package com.tornevo.core.model;

/** A doubt in the realtime list; its id is the key it is stored under. */
public class DoubtsModel {
    private String doubt_id;
    private String doubt;
    private String name;
    private int approval_flag;

    public void setDoubtId(String doubtId) {
        this.doubt_id = doubtId;
    }

    public String getDoubtId() {
        return doubt_id;
    }

    public String getDoubt() {
        return doubt;
    }

    public String getName() {
        return name;
    }

    public int getApprovalFlag() {
        return approval_flag;
    }
}
