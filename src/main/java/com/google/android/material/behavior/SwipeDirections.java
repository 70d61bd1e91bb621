package com.google.android.material.behavior;

/** Reads the swipe direction that SwipeDismissBehavior keeps package-private and has no getter for. */
public final class SwipeDirections {
    private SwipeDirections() {
    }

    public static int of(SwipeDismissBehavior<?> behavior) {
        return behavior.swipeDirection;
    }
}
