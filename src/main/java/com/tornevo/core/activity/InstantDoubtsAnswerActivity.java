/*
 * Starts the ExoPlayer on the intent's url with a speed picker. It then fills the rest of
 * player_root with a list tied to the "doubts" reference of the Database. A MultiCallback
 * registered there writes into a LiveData, and the observer redraws the list as "name: doubt"
 * rows.
 */
package com.tornevo.core.activity;

import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.lifecycle.MutableLiveData;

import com.google.android.material.navigationrail.MultiCallback;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.tornevo.core.R;
import com.tornevo.core.model.DoubtsModel;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.CallbackDispatcher;
import database.Database;

/**
 * Plays the answer video with ExoPlayer, its picker setting the speed; below it the realtime list
 * of doubts that await approval.
 */
public class InstantDoubtsAnswerActivity extends PlayerActivity {
    @Override
    protected void setUp() {
        showExoPlayer();
        ArrayList<String> items = new ArrayList<>(SPEEDS);
        addPicker(items, new CallbackDispatcher(14, items, this));
        ArrayAdapter<String> doubts = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ListView list = new ListView(this);
        list.setAdapter(doubts);
        ((ViewGroup) findViewById(R.id.player_root)).addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        MutableLiveData<List<DoubtsModel>> liveData = new MutableLiveData<>();
        // The observer is tied to this screen's lifecycle, so it stops receiving updates once the
        // screen is destroyed.
        liveData.observe(this, models -> {
            // Each update replaces the whole list, and a null list leaves it empty.
            doubts.clear();
            if (models != null) {
                for (DoubtsModel model : models) {
                    doubts.add(model.getName() + ": " + model.getDoubt());
                }
            }
        });
        Database.getInstance().getReference("doubts").addValueEventListener(new MultiCallback(liveData, 0));
    }

    public static void onSpinnerItemSelected(ArrayList<String> items, InstantDoubtsAnswerActivity activity, MaterialSpinner spinner, int position, long id, String item) {
        activity.setSpeed(item);
    }
}
