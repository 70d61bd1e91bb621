// Stand-in for Play billing's product of a product-details query.
package com.android.billingclient.api;

/** A product id (a) and type (b). */
public final class i_2 {
    public final String a;
    public final String b;

    public i_2(String a, String b) {
        this.a = a;
        this.b = b;
    }
}
