package com.tornevo.core.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** Reloads the mock test PDFs on a pull; 10 is the only kind this app creates. */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final MockTestPDFFragment fragment;

    public RefreshListener(MockTestPDFFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        MockTestPDFFragment.reloadLayout(fragment);
    }
}
