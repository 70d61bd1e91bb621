package com.tornevo.core.utils;

import java.util.List;

public final class ListRows {
    private ListRows() {
    }

    /** Ends a page load: takes the count trailing rows (the loading rows) off the list. */
    public static void removeLast(int count, List<?> items) {
        items.subList(items.size() - count, items.size()).clear();
    }
}
