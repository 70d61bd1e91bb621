/*
 * Shows the YouTube player and adds a speed picker, whose dispatcher gets kind 23, this activity
 * and a list of speeds; the chosen text goes on to setSpeed.
 */
package com.tornevo.core.activity;

import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.ArrayList;

import app.callbacks.CallbackDispatcher;

/** Plays its video with the YouTube player; the picker sets the speed. */
public class PlayerRecordYoutube2Activity extends PlayerActivity {
    @Override
    protected void setUp() {
        showYouTubePlayer();
        // A new list built from SPEEDS, so the picker owns its own list.
        ArrayList<String> items = new ArrayList<>(SPEEDS);
        addPicker(items, new CallbackDispatcher(23, this, items));
    }

    /**
     * The parameters come in the order handed to the dispatcher: first the activity, then the
     * items.
     */
    public static void onSpinnerItemSelected(PlayerRecordYoutube2Activity activity, ArrayList<String> items, MaterialSpinner spinner, int position, long id, String item) {
        activity.setSpeed(item);
    }
}
