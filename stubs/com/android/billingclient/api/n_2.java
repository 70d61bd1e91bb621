// Stand-in for Play billing's table of fixed results.
package com.android.billingclient.api;

public final class n_2 {
    public static final BillingResult l = new BillingResult(0, "");
    public static final BillingResult j = new BillingResult(-1, "Billing service is not connected.");
    public static final BillingResult o = new BillingResult(-2, "Product details are not supported.");
    public static final BillingResult k = new BillingResult(-3, "Billing service timed out.");
    public static final BillingResult e = new BillingResult(5, "Invalid product type.");
    public static final BillingResult i = new BillingResult(6, "Billing request could not be started.");

    private n_2() {
    }
}
