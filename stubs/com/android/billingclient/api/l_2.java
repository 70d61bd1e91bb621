// Stand-in for Play billing's log records of failed requests.
package com.android.billingclient.api;

public final class l_2 {
    private l_2() {
    }

    public static String a(int reason, int operation, BillingResult result) {
        return "operation " + operation + " failed (" + reason + "): " + result.a + " " + result.b;
    }
}
