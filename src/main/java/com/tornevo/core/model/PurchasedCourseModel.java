package com.tornevo.core.model;

/** A course inside a purchase; "-1" as extended validity price means it cannot be extended. */
public class PurchasedCourseModel {
    private String id;
    private String course_name;
    private String validity;
    private String extended_validity_price;

    public String getId() {
        return id;
    }

    public String getCourseName() {
        return course_name;
    }

    public String getValidity() {
        return validity;
    }

    public String getExtendedValidityPrice() {
        return extended_validity_price;
    }

    public void setExtendedValidityPrice(String extendedValidityPrice) {
        this.extended_validity_price = extendedValidityPrice;
    }
}
