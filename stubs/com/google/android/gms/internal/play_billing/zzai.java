// Stand-in for Play billing's immutable-list factory.
package com.google.android.gms.internal.play_billing;

import java.util.Collection;
import java.util.Collections;

import collect.ImmutableList;

public final class zzai {
    private zzai() {
    }

    public static <E> ImmutableList<E> zzj(Collection<? extends E> items) {
        return new ImmutableList<>(items);
    }

    public static <E> ImmutableList<E> zzk() {
        return new ImmutableList<>(Collections.emptyList());
    }
}
