/*
 * Starts the ExoPlayer and adds two pickers. One shows speeds from a copy of SPEEDS. The other
 * shows audio languages labelled from LANGUAGES, and a choice there passes the matching code to
 * setAudioLanguage.
 */
package com.tornevo.core.activity;

import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.callbacks.CallbackDispatcher;

/** Plays its video with ExoPlayer; one picker sets the speed, the other the audio language. */
public class NewStreamingActivity extends PlayerActivity {
    /** Audio languages offered; null keeps the stream's own. */
    private static final String[] LANGUAGES = {null, "en", "hi"};

    @Override
    protected void setUp() {
        showExoPlayer();
        ArrayList<String> items = new ArrayList<>(SPEEDS);
        addPicker(items, new CallbackDispatcher(19, items, this));
        List<String> languages = new ArrayList<>();
        for (String language : LANGUAGES) {
            // Labels are in the device's language, so "hi" shows as "Hindi" on an English device.
            // The null entry becomes "Auto".
            languages.add(language == null ? "Auto" : new Locale(language).getDisplayLanguage());
        }
        addPicker(languages, new CallbackDispatcher(20, languages, this));
    }

    public static void onSpinnerItemSelected(ArrayList<String> items, NewStreamingActivity activity, MaterialSpinner spinner, int position, long id, String item) {
        activity.setSpeed(item);
    }

    /**
     * position indexes LANGUAGES because the labels were built in the same order: the third label
     * passes "hi" and the first passes null. This picker opens on index 0, "Auto", since it has no
     * "1x".
     */
    public static void onLanguageSelected(List<String> languages, NewStreamingActivity activity, MaterialSpinner spinner, int position, long id, Object item) {
        activity.setAudioLanguage(LANGUAGES[position]);
    }
}
