package handlers;

import java.util.ArrayList;

/** Collects the handled indexes in order; the argument is the initial capacity. */
public class IndexHandler extends ArrayList<Integer> {
    public IndexHandler(int capacity) {
        super(capacity);
    }

    public void handle(int index) {
        add(index);
    }
}
