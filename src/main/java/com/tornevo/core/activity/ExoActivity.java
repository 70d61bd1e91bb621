/*
 * Starts the ExoPlayer and adds a speed picker over its own copy of SPEEDS, opening on "1x". A
 * choice such as "2x" reaches setSpeed, which applies double speed.
 */
package com.tornevo.core.activity;

import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.ArrayList;

import app.callbacks.CallbackDispatcher;

/** Plays its video with ExoPlayer; the picker sets the speed. */
public class ExoActivity extends PlayerActivity {
    @Override
    protected void setUp() {
        showExoPlayer();
        ArrayList<String> speeds = new ArrayList<>(SPEEDS);
        addPicker(speeds, new CallbackDispatcher(12, this, speeds));
    }

    public static void onSpeedSelected(ExoActivity activity, ArrayList<String> speeds, MaterialSpinner spinner, int position, long id, String item) {
        activity.setSpeed(item);
    }
}
