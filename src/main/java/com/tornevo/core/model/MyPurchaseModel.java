/*
 * Holds one purchase record. Every field has a getter, and the subscription status is the only
 * field with a setter.
 */
package com.tornevo.core.model;

import java.util.List;

/** One purchase of the user: the item bought, its courses, its status and its invoice. */
public class MyPurchaseModel {
    private String itemid;
    /**
     * Compared as an exact string: MyTestSeriesFragment keeps only purchases whose value equals
     * "test_series".
     */
    private String itemtype;
    private String itemtypeid;
    private String folder_wise_course;
    private String title;
    private String subscription_status;
    private String invoice_id;
    /**
     * The purchase's courses, each a PurchasedCourseModel with its own validity and extension
     * price.
     */
    private List<PurchasedCourseModel> course;

    public String getItemid() {
        return itemid;
    }

    public String getItemtype() {
        return itemtype;
    }

    public String getItemtypeid() {
        return itemtypeid;
    }

    public String getFolderWiseCourse() {
        return folder_wise_course;
    }

    public String getTitle() {
        return title;
    }

    public String getSubscriptionStatus() {
        return subscription_status;
    }

    public void setSubscriptionStatus(String subscriptionStatus) {
        this.subscription_status = subscriptionStatus;
    }

    public String getInvoiceId() {
        return invoice_id;
    }

    public List<PurchasedCourseModel> getCourse() {
        return course;
    }
}
