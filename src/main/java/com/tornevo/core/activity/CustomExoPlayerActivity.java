/*
 * Starts the ExoPlayer on the intent's url and adds a speed picker over its own copy of SPEEDS. A
 * choice such as "1.5x" reaches setSpeed, which applies a playback speed of 1.5.
 */
package com.tornevo.core.activity;

import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.ArrayList;

import app.callbacks.CallbackDispatcher;

/** Plays its video with ExoPlayer; the picker sets the speed. */
public class CustomExoPlayerActivity extends PlayerActivity {
    @Override
    protected void setUp() {
        showExoPlayer();
        ArrayList<String> items = new ArrayList<>(SPEEDS);
        addPicker(items, new CallbackDispatcher(9, items, this));
    }

    public static void onSpinnerItemSelected(ArrayList<String> items, CustomExoPlayerActivity activity, MaterialSpinner spinner, int position, long id, String item) {
        activity.setSpeed(item);
    }
}
