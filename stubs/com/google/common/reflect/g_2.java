// Stand-in for Guava's obfuscated type variable key: equal for the same declaration and name.
package com.google.common.reflect;

import java.lang.reflect.TypeVariable;
import java.util.Objects;

public final class g_2 {
    private final TypeVariable<?> variable;

    public g_2(TypeVariable<?> variable) {
        this.variable = variable;
    }

    @Override
    public int hashCode() {
        return Objects.hash(variable.getGenericDeclaration(), variable.getName());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof g_2 && variable.getGenericDeclaration().equals(((g_2) other).variable.getGenericDeclaration())
                && variable.getName().equals(((g_2) other).variable.getName());
    }
}
