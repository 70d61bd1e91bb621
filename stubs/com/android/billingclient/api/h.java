// Stand-in for Play billing's product builder.
package com.android.billingclient.api;

/** Builds a product from its id (a) and type (b). */
public class h {
    public String a;
    public String b;

    public i_2 a() {
        return new i_2(a, b);
    }
}
