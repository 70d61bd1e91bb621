// Stand-in for Guava's obfuscated type resolver: rebuilds a type with its variables resolved by a table.
package com.google.common.reflect;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;

public final class j_2 {
    private final f_2 table;

    public j_2(f_2 table) {
        this.table = table;
    }

    public Type b(Type type) {
        if (type instanceof TypeVariable) {
            return table.resolve((TypeVariable<?>) type);
        }
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterized = (ParameterizedType) type;
            Type owner = parameterized.getOwnerType();
            return Types.newParameterizedTypeWithOwner(owner == null ? null : b(owner),
                    (Class<?>) parameterized.getRawType(), c(parameterized.getActualTypeArguments()));
        }
        if (type instanceof GenericArrayType) {
            return Types.newArrayType(b(((GenericArrayType) type).getGenericComponentType()));
        }
        if (type instanceof WildcardType) {
            WildcardType wildcard = (WildcardType) type;
            Type[] lower = wildcard.getLowerBounds();
            // Only the first bound is resolved and kept, whereas Guava's TypeResolver resolves and
            // keeps every lower and upper bound of a wildcard.
            return lower.length > 0 ? Types.supertypeOf(b(lower[0])) : Types.subtypeOf(b(wildcard.getUpperBounds()[0]));
        }
        return type;
    }

    public Type[] c(Type[] types) {
        Type[] resolved = new Type[types.length];
        for (int i = 0; i < types.length; i++) {
            resolved[i] = b(types[i]);
        }
        return resolved;
    }
}
