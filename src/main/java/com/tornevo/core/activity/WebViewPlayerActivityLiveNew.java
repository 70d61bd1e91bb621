/*
 * Shows the web player and adds a picker of bitrates, whose dispatcher gets kind 25, this activity
 * and the list; the chosen text goes to setMaxBitrate.
 */
package com.tornevo.core.activity;

import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.ArrayList;

import app.callbacks.CallbackDispatcher;

/** Plays its video with a WebView; the picker sets the highest video bitrate. */
public class WebViewPlayerActivityLiveNew extends PlayerActivity {
    @Override
    protected void setUp() {
        showWebPlayer();
        // A new list built from BITRATES for the picker.
        ArrayList<String> bitrates = new ArrayList<>(BITRATES);
        addPicker(bitrates, new CallbackDispatcher(25, this, bitrates));
    }

    /**
     * The parameters come in the dispatcher's order: first the activity, then the bitrates.
     */
    public static void onBitrateSelected(WebViewPlayerActivityLiveNew activity, ArrayList<String> bitrates, MaterialSpinner spinner, int position, long id, String item) {
        activity.setMaxBitrate(item);
    }
}
