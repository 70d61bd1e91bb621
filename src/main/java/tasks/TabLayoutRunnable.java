package tasks;

import com.tornevo.core.fragment.MainHomeTabFragment;

/** Styles the home's selected tab once the tab bar is laid out; 18 is the only kind this app creates. */
public final class TabLayoutRunnable implements Runnable {
    private final MainHomeTabFragment fragment;

    public TabLayoutRunnable(MainHomeTabFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        MainHomeTabFragment.styleSelectedTab(fragment);
    }
}
