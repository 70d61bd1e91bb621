/*
 * Builds each player screen with a local file URI or an HLS link in the "url" extra, picks row 1
 * in every MaterialSpinner directly under player_root, and compares a settings string with the
 * expected one. settings reads whichever output the activity has: speed, max video bitrate and
 * preferred audio languages from its player, otherwise the WebView's last loaded URL, otherwise
 * its playbackRate field. Two further tests cover StreamingActivity playing the stored
 * SELECTED_RECORD when it gets no extras, and InstantDoubtsAnswerActivity listing only the
 * database doubts whose approval_flag is 0.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.tornevo.core.R;
import com.tornevo.core.utils.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import database.Database;
import database.DatabaseReference;
import testutil.Wait;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final String video = Uri.fromFile(new File(context.getCacheDir(), "answer.mp4")).toString();
    private final String live = Uri.fromFile(new File(context.getCacheDir(), "live.m3u8")).toString();

    /**
     * The format matches settings(): speed, maxVideoBitrate and preferredAudioLanguages separated
     * by spaces; 2147483647 is Integer.MAX_VALUE.
     */
    private static final String HALF_SPEED = "0.5 2147483647 []";
    /** Each screen with its player's settings once row 1 of each picker's list (which leaves out the current option) is chosen; live screens play an HLS link. */
    private final Object[][] screens = {
            {CustomExoPlayerActivity.class, HALF_SPEED},
            {Exo2Activity.class, HALF_SPEED},
            {ExoActivity.class, HALF_SPEED},
            {ExoLiveActivity.class, HALF_SPEED, live},
            {InstantDoubtsAnswerActivity.class, HALF_SPEED},
            {LivePlayer1Activity.class, "1.0 800000 []", live},
            {LivePlayer2Activity.class, "1.0 800000 []", live},
            {NewStreamingActivity.class, "0.5 2147483647 [hi]"},
            {StreamingActivity.class, HALF_SPEED},
            {PlayerRecordYoutube2Activity.class, "0.5x"},
            {YoutubePlayer2Activity.class, "0.5x"},
            {WebViewPlayerActivityLiveNew.class, video + "?bitrate=800"},
    };

    @Test
    public void eachPickerReachesItsPlayer() {
        for (Object[] screen : screens) {
            // A third array element replaces the default video as the url extra; only the live
            // screens carry one.
            Intent intent = new Intent(context, (Class<?>) screen[0]).putExtra("url", (String) (screen.length > 2 ? screen[2] : video));
            // The unchecked cast holds only while every class listed in screens extends
            // PlayerActivity.
            ActivityController<? extends PlayerActivity> controller = Robolectric.buildActivity((Class<? extends PlayerActivity>) screen[0], intent).setup();
            PlayerActivity activity = controller.get();
            ViewGroup root = activity.findViewById(R.id.player_root);
            // Only direct children of player_root are scanned, so a spinner nested deeper would
            // not be clicked.
            for (int i = 0; i < root.getChildCount(); i++) {
                // Clicks position 1 with a null view and id 1; because the list leaves out the
                // current option, this row gives the values expected in screens.
                if (root.getChildAt(i) instanceof MaterialSpinner) {
                    ((MaterialSpinner) root.getChildAt(i)).getListView().performItemClick(null, 1, 1);
                }
            }
            // The class name is the failure message, so a mismatch names the screen.
            assertEquals(screen[0].toString(), screen[1], settings(activity));
            // Runs the destroy lifecycle before the next screen is built.
            controller.destroy();
        }
    }

    @Test
    public void streamingPlaysTheSelectedRecordWithoutExtras() {
        // commit() writes synchronously, so the record is stored before the activity reads it
        // during setup.
        AppUtils.getPreferences(context).edit().putString("SELECTED_RECORD", "{\"title\":\"Doubt 4\",\"url\":\"" + video + "\"}").commit();
        StreamingActivity activity = Robolectric.buildActivity(StreamingActivity.class).setup().get();
        assertEquals("Doubt 4", ((TextView) activity.findViewById(R.id.player_title)).getText().toString());
        // The current media item's URI must equal the url stored in the record.
        assertEquals(video, activity.player.getCurrentMediaItem().localConfiguration.uri.toString());
    }

    @Test
    public void doubtsAnswerScreenListsTheDoubtsAwaitingApproval() {
        InstantDoubtsAnswerActivity activity = Robolectric.buildActivity(InstantDoubtsAnswerActivity.class, new Intent().putExtra("url", video)).setup().get();
        DatabaseReference doubts = Database.getInstance().getReference("doubts");
        // Clears the node first so only the two children written below are seen.
        doubts.removeValue();
        doubts.child("a").setValue(JsonParser.parseString("{\"name\":\"Asha\",\"doubt\":\"Why?\",\"approval_flag\":0}"));
        doubts.child("b").setValue(JsonParser.parseString("{\"name\":\"Ravi\",\"doubt\":\"Answered\",\"approval_flag\":1}"));
        // The list is found by position and must stay the fourth child of player_root.
        ListView list = (ListView) ((ViewGroup) activity.findViewById(R.id.player_root)).getChildAt(3);
        // The adapter fills after the writes arrive, so the test polls until it holds exactly one
        // item: only the entry with approval_flag 0 should appear.
        Wait.until(() -> list.getAdapter().getCount() == 1);
        // Each item reads as name, a colon and a space, then the doubt text.
        assertEquals("Asha: Why?", list.getAdapter().getItem(0));
    }

    /**
     * The player is checked first, so a screen that has both a player and a webView reports its
     * player parameters.
     */
    private static String settings(PlayerActivity activity) {
        if (activity.player != null) {
            return activity.player.getPlaybackParameters().speed + " " + activity.player.getTrackSelectionParameters().maxVideoBitrate
                    + " " + activity.player.getTrackSelectionParameters().preferredAudioLanguages;
        }
        // Returns playbackRate, which can be null, when the screen has neither a player nor a
        // webView.
        return activity.webView != null ? shadowOf(activity.webView).getLastLoadedUrl() : activity.playbackRate;
    }
}
