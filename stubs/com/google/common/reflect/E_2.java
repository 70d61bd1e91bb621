// Stand-in for Guava's obfuscated Types.NativeTypeVariableEquals flag.
package com.google.common.reflect;

public final class E_2 {
    /** True where the JDK's type variables equal only other native ones. */
    public static boolean a = Types.NativeTypeVariableEquals.NATIVE_TYPE_VARIABLE_ONLY;

    private E_2() {
    }
}
