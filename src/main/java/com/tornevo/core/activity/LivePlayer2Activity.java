/*
 * Starts the ExoPlayer and adds a bitrate picker over a copy of BITRATES. The picker opens on
 * "Auto" at index 0, because addPicker finds no "1x" in the list.
 */
package com.tornevo.core.activity;

import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.ArrayList;

import app.callbacks.CallbackDispatcher;

/** Plays its video with ExoPlayer; the picker sets the highest video bitrate. */
public class LivePlayer2Activity extends PlayerActivity {
    @Override
    protected void setUp() {
        showExoPlayer();
        ArrayList<String> bitrates = new ArrayList<>(BITRATES);
        addPicker(bitrates, new CallbackDispatcher(16, this, bitrates));
    }

    /**
     * Only the digits count: "3000 kbps" becomes a cap of 3000000 bits per second, while "Auto"
     * has none and removes the cap.
     */
    public static void onBitrateSelected(LivePlayer2Activity activity, ArrayList<String> bitrates, MaterialSpinner spinner, int position, long id, String item) {
        activity.setMaxBitrate(item);
    }
}
