// Stands in for the obfuscated version-value extractor: field a picks which value is read.
package com.google.androidbrowserhelper.trusted;

public final class g_2 {
    public final int a;

    public g_2(int a) {
        this.a = a;
    }
}
