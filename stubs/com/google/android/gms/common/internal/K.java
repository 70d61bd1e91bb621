// Stand-in for play-services-basement's obfuscated precondition checks.
package com.google.android.gms.common.internal;

public final class K {
    private K() {
    }

    public static void i(Object reference) {
        Preconditions.checkNotNull(reference);
    }
}
