package com.tornevo.core.fragment;

import androidx.fragment.app.Fragment;

/** One page of the home tabs: its id, the tab's title and icon, and the page. */
public final class HomeTab {
    public final String id;
    public final String title;
    public final int icon;
    public final Fragment fragment;

    public HomeTab(String id, String title, int icon, Fragment fragment) {
        this.id = id;
        this.title = title;
        this.icon = icon;
        this.fragment = fragment;
    }
}
