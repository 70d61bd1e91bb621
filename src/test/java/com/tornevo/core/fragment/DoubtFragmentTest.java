package com.tornevo.core.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.canhub.cropper.CropImage;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tornevo.core.R;
import com.tornevo.core.activity.DoubtCommentActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.utils.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.time.Duration;

import backend.BackendStub;
import testutil.Wait;

@RunWith(RobolectricTestRunner.class)
public class DoubtFragmentTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private BackendStub backend;
    private MainActivity activity;
    private View view;

    @Before
    public void setUp() {
        backend = BackendStub.start(context);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Wait.until(() -> activity.getSupportFragmentManager().findFragmentById(R.id.main_container) != null);
        DoubtFragment fragment = new DoubtFragment().newInstance(false, false, false, "1");
        activity.openScreen(fragment);
        Wait.until(() -> fragment.getView() != null);
        view = fragment.getView();
        Wait.until(() -> list().getAdapter() != null && spinner(R.id.teacher_spinner).getAdapter() != null);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private RecyclerView list() {
        return view.findViewById(R.id.doubt_list);
    }

    private Spinner spinner(int id) {
        return view.findViewById(id);
    }

    private View row(int position, int id) {
        Wait.until(() -> list().findViewHolderForAdapterPosition(position) != null);
        return list().findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Types the doubt, picks the teacher at that spinner position and taps post, past the debounce. */
    private void post(String doubt, int teacher) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3001));
        ((EditText) view.findViewById(R.id.doubt_input)).setText(doubt);
        spinner(R.id.teacher_spinner).setSelection(teacher);
        view.findViewById(R.id.submit_button).performClick();
    }

    /** The server's doubt with this text, once it has one. */
    private JsonObject serverDoubt(String doubt) {
        JsonObject[] found = new JsonObject[1];
        Wait.until(() -> {
            for (JsonElement d : backend.state.getAsJsonArray("doubts")) {
                if (d.getAsJsonObject().get("doubt").getAsString().equals(doubt)) found[0] = d.getAsJsonObject();
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** A file the app's FileProvider serves, as a picker would hand it back. */
    private Uri file(String name, long size) throws IOException {
        File file = new File(AppUtils.createImageFile(context).getParentFile(), name);
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(size);
        }
        return FileProvider.getUriForFile(context, "com.tornevo.core.provider", file);
    }

    /** Taps a button of the attach dialog and answers the picker it launches. */
    private void attach(int button, Uri picked) {
        view.findViewById(R.id.attach_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        answer(new Intent().setData(picked));
    }

    private void answer(Intent data) {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, data);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensWithExamsTeachersAndTheCoursesDoubts() {
        assertEquals(3, spinner(R.id.exam_spinner).getAdapter().getCount());
        assertEquals("All", spinner(R.id.teacher_spinner).getAdapter().getItem(0));
        assertEquals(4, spinner(R.id.teacher_spinner).getAdapter().getCount());
        assertEquals(2, list().getAdapter().getItemCount());
    }

    @Test
    public void postsATextOnlyDoubt() {
        post("Why does the sign flip?", 1);
        JsonObject doubt = serverDoubt("Why does the sign flip?");
        assertEquals("11", doubt.get("teacher_id").getAsString());
        assertEquals("", doubt.get("image").getAsString());
        Wait.until(() -> list().getAdapter().getItemCount() == 3);
        assertEquals("", ((EditText) view.findViewById(R.id.doubt_input)).getText().toString());
    }

    @Test
    public void postsADoubtWithACroppedImage() throws IOException {
        Uri photo = file("photo.png", 300);
        attach(R.id.pickerButton, photo);
        answer(new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(photo, photo, null, null, null, 0, null, 1)));
        assertEquals(View.VISIBLE, view.findViewById(R.id.image_preview).getVisibility());
        post("What is in this figure?", 2);
        assertTrue(serverDoubt("What is in this figure?").get("image").getAsString().startsWith(backend.baseUrl + "files/upload-"));
        Wait.until(() -> list().getAdapter().getItemCount() == 3);
    }

    @Test
    public void postsADoubtWithAnAudioFile() throws IOException {
        attach(R.id.audioButton, file("question.mp3", 2048));
        assertEquals("question.mp3", ((TextView) view.findViewById(R.id.audio_name)).getText().toString());
        post("Please listen to my question", 1);
        assertTrue(serverDoubt("Please listen to my question").get("audio").getAsString().startsWith(backend.baseUrl + "files/upload-"));
        Wait.until(() -> list().getAdapter().getItemCount() == 3);
    }

    @Test
    public void refusesAudioOverFiveMegabytes() throws IOException {
        attach(R.id.audioButton, file("long.mp3", 5 * 1024 * 1024 + 1));
        assertEquals("Please select a file below 5 MB", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, view.findViewById(R.id.audio_layout).getVisibility());
    }

    @Test
    public void refusesABlockedUserAnEmptyDoubtAndTheAllTeacher() {
        AppUtils.getPreferences(context).edit().putBoolean("USER_BLOCKED", true).commit();
        post("Anything", 1);
        assertEquals(context.getString(R.string.user_block_msg), ShadowToast.getTextOfLatestToast());
        AppUtils.getPreferences(context).edit().putBoolean("USER_BLOCKED", false).commit();
        post("", 1);
        assertEquals("Enter a doubt to post", ShadowToast.getTextOfLatestToast());
        post("No teacher chosen", 0);
        assertEquals("Please select teacher", ShadowToast.getTextOfLatestToast());
        assertEquals(4, backend.state.getAsJsonArray("doubts").size());
    }

    @Test
    public void deletesADoubt() {
        row(0, R.id.delete_button).performClick();
        Wait.until(() -> list().getAdapter().getItemCount() == 1);
        assertEquals("Doubt Deleted Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(3, backend.state.getAsJsonArray("doubts").size());
    }

    @Test
    public void showsADoubtsComments() {
        row(0, R.id.comments_button).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        DoubtCommentActivity comments = Robolectric.buildActivity(DoubtCommentActivity.class, intent).setup().get();
        ListView listView = (ListView) comments.<android.view.ViewGroup>findViewById(android.R.id.content).getChildAt(0);
        Wait.until(() -> listView.getAdapter().getCount() == 3);
        assertEquals("Meera Iyer: Take the new cost price as the base.", listView.getAdapter().getItem(1));
    }

    @Test
    public void playsAnAnsweredDoubtsRecording() {
        row(0, R.id.play_button).performClick();
        assertTrue(AppUtils.getPreferences(context).getString("SELECTED_RECORD", "").contains("files/answer-301.mp4"));
        assertEquals("com.tornevo.core.activity.StreamingActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
