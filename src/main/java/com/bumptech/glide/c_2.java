package com.bumptech.glide;

import android.view.View;
import android.view.ViewGroup;

/** Child-view lookup of the view bindings. */
public final class c_2 {
    private c_2() {
    }

    /** The view with the id among the children of root and their descendants; root itself is not matched. */
    public static View e(int id, View root) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
