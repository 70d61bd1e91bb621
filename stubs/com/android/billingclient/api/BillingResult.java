// Stand-in for Play billing's BillingResult.
package com.android.billingclient.api;

/** A response code (a) and its debug message (b). */
public final class BillingResult {
    public final int a;
    public final String b;

    public BillingResult(int a, String b) {
        this.a = a;
        this.b = b;
    }
}
