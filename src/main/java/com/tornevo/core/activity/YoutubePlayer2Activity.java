/*
 * Shows the YouTube player with a speed picker, whose dispatcher gets kind 26, and the chosen text
 * goes to setSpeed.
 */
package com.tornevo.core.activity;

import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.ArrayList;

import app.callbacks.CallbackDispatcher;

/** Plays its video with the YouTube player; the picker sets the speed. */
public class YoutubePlayer2Activity extends PlayerActivity {
    @Override
    protected void setUp() {
        showYouTubePlayer();
        ArrayList<String> items = new ArrayList<>(SPEEDS);
        // Here the list comes before the activity in the dispatcher's arguments.
        addPicker(items, new CallbackDispatcher(26, items, this));
    }

    /**
     * The parameters follow that order: first the items, then the activity.
     */
    public static void onSpinnerItemSelected(ArrayList<String> items, YoutubePlayer2Activity activity, MaterialSpinner spinner, int position, long id, String item) {
        activity.setSpeed(item);
    }
}
