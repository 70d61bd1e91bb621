/*
 * Plays a recording with ExoPlayer and adds a speed picker. When the intent has no url, onCreate
 * reads the stored SELECTED_RECORD and copies its url and title into the extras before
 * PlayerActivity's onCreate runs.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import com.google.gson.Gson;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.utils.AppUtils;

import java.util.ArrayList;

import app.callbacks.CallbackDispatcher;

/**
 * Plays a recording with ExoPlayer; the picker sets the speed. Without a "url" extra it plays the
 * record selected on the doubts screen (SELECTED_RECORD).
 */
public class StreamingActivity extends PlayerActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (!getIntent().hasExtra("url")) {
            // Gson turns the stored JSON text into an AllRecordModel.
            AllRecordModel record = new Gson().fromJson(AppUtils.getPreferences(this).getString("SELECTED_RECORD", null), AllRecordModel.class);
            getIntent().putExtra("url", record.getUrl()).putExtra("title", record.getTitle());
        }
        // Called after the extras are filled, so the base class finds url and title in the intent.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setUp() {
        showExoPlayer();
        ArrayList<String> speeds = new ArrayList<>(SPEEDS);
        // Dispatcher kind 24, with this activity and then the speeds list.
        addPicker(speeds, new CallbackDispatcher(24, this, speeds));
    }

    /**
     * The parameter order matches the dispatcher's arguments: first the activity, then the speeds.
     */
    public static void onSpeedSelected(StreamingActivity activity, ArrayList<String> speeds, MaterialSpinner spinner, int position, long id, String item) {
        activity.setSpeed(item);
    }
}
