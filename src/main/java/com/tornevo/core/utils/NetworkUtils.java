/*
 * Two static helpers: a connectivity test on the active network, and a click wrapper that drops
 * taps arriving too soon after the last one it passed.
 */
package com.tornevo.core.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.View;

public final class NetworkUtils {
    private NetworkUtils() {
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network this is null, which counts as not connected.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Passes a click on only when the previous one passed at least intervalMs before. */
    public static void setDebouncedClickListener(View view, long intervalMs, View.OnClickListener listener) {
        view.setOnClickListener(new View.OnClickListener() {
            private long lastClick = -1;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                // The first tap always passes because of the -1 start. Dropped taps don't move
                // lastClick: with 1000 ms, taps 400 ms and 1100 ms after the first give drop, then
                // pass.
                if (lastClick >= 0 && now - lastClick < intervalMs) {
                    return;
                }
                lastClick = now;
                listener.onClick(v);
            }
        });
    }
}
