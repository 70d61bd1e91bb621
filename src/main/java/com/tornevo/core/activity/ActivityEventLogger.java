package com.tornevo.core.activity;

import java.util.List;

public final class ActivityEventLogger {
    private ActivityEventLogger() {
    }

    /** Ends a page load: takes the count trailing rows (the loading rows) off the list. */
    public static void logItems(int count, List<?> items) {
        items.subList(items.size() - count, items.size()).clear();
    }
}
