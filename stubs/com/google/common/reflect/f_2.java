// Stand-in for Guava's obfuscated type table: what a type variable resolves to.
package com.google.common.reflect;

import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

public interface f_2 {
    Type resolve(TypeVariable<?> variable);
}
