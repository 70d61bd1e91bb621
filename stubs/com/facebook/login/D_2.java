// Stands in for an obfuscated library class the code names: counts the on-demand crash reports asked for and dropped.
package com.facebook.login;

import java.util.concurrent.atomic.AtomicInteger;

public final class D_2 {
    public final AtomicInteger requested = new AtomicInteger();
    public final AtomicInteger dropped = new AtomicInteger();
}
