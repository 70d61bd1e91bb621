package com.google.android.material.navigationrail;

import java.lang.reflect.Field;

/** Reads the window-inset attributes that NavigationRailView keeps private and has no getter for. */
final class RailInsets {
    private RailInsets() {
    }

    static Boolean paddingTopSystemWindowInsets(NavigationRailView railView) {
        return attribute(railView, "paddingTopSystemWindowInsets");
    }

    static Boolean paddingBottomSystemWindowInsets(NavigationRailView railView) {
        return attribute(railView, "paddingBottomSystemWindowInsets");
    }

    /** The attribute decides when it is set; otherwise whether the rail fits system windows. */
    static boolean shouldApplyWindowInsetPadding(NavigationRailView railView, Boolean paddingInsets) {
        return paddingInsets != null ? paddingInsets : railView.getFitsSystemWindows();
    }

    private static Boolean attribute(NavigationRailView railView, String name) {
        try {
            Field field = NavigationRailView.class.getDeclaredField(name);
            field.setAccessible(true);
            return (Boolean) field.get(railView);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
