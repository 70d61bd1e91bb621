/*
 * Drives DoubtFragment inside MainActivity against the backend stub. Before each test the stub
 * starts, the fragment opens for course id "1", and the test waits until the doubt list and
 * teacher spinner have adapters. The helpers post a doubt through the input, spinner and submit
 * button, attach a file through the attach dialog and a faked activity result, and look up a
 * posted doubt in the stub's state. The tests cover the initial lists, text, image and audio
 * posts, refused posts, deletion, recreation and the comments screen.
 */
package com.tornevo.core.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.Map;

import backend.BackendStub;
import testutil.Wait;

@RunWith(RobolectricTestRunner.class)
public class DoubtFragmentTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private BackendStub backend;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        // Started before the activity is built; tearDown stops it after each test.
        backend = BackendStub.start(context);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        Wait.until(() -> activity.getSupportFragmentManager().findFragmentById(R.id.main_container) != null);
        // newInstance is called on a throwaway instance; setting the first flag to true gives the
        // my-doubts title, as keepsItsModeWhenRecreated checks.
        activity.openScreen(new DoubtFragment().newInstance(false, false, false, "1"));
        // list() is null-checked before its adapter, because the view exists only once the
        // fragment's view has been created.
        Wait.until(() -> list() != null && list().getAdapter() != null && teachers().getAdapter() != null);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.doubt_list);
    }

    private Spinner teachers() {
        return activity.findViewById(R.id.teacher_spinner);
    }

    private View row(int id) {
        // Waits for row 0's holder, because the adapter can be set before layout has created any
        // rows.
        Wait.until(() -> list().findViewHolderForAdapterPosition(0) != null);
        return list().findViewHolderForAdapterPosition(0).itemView.findViewById(id);
    }

    private void post(String doubt, int teacher) {
        // Moves the main looper clock 3001 ms ahead before each post, so anything scheduled up to
        // 3000 ms ahead has run first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3001));
        ((TextView) activity.findViewById(R.id.doubt_input)).setText(doubt);
        // Position 0 is the "All" entry, which the fragment refuses as a teacher.
        teachers().setSelection(teacher);
        activity.findViewById(R.id.submit_button).performClick();
    }

    private JsonObject serverDoubt(String doubt) {
        // A one-element array lets the lambda store the match, since locals captured by a lambda
        // must be effectively final.
        JsonObject[] found = new JsonObject[1];
        Wait.until(() -> {
            synchronized (backend) { // the server adds the doubt on its own thread
                for (JsonElement d : backend.state.getAsJsonArray("doubts")) {
                    // When several doubts share the same text, the last one in the array is kept.
                    if (d.getAsJsonObject().get("doubt").getAsString().equals(doubt)) found[0] = d.getAsJsonObject();
                }
            }
            return found[0] != null;
        });
        // Three rows means the two doubts the list started with plus the new post.
        Wait.until(() -> list().getAdapter().getItemCount() == 3);
        return found[0];
    }

    private Uri attach(int button, String name, long size) throws IOException {
        // The provider caches the first test's folders.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        // The file is placed in the folder createImageFile uses, so the provider can serve it.
        File file = new File(AppUtils.createImageFile(context).getParentFile(), name);
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            // setLength creates a file of exactly size bytes without writing content, which is all
            // the size checks need.
            out.setLength(size);
        }
        // The authority must match the provider registered by the app, or getUriForFile throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, "com.tornevo.core.provider", file);
        activity.findViewById(R.id.attach_button).performClick();
        // button selects the picker or audio option in the latest dialog; that id must exist
        // there.
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        // Hands the file back as the picker's result; for the image option the caller then answers
        // a second started activity with a crop result.
        answer(new Intent().setData(uri));
        return uri;
    }

    private void answer(Intent data) {
        // Takes the next unanswered activity started for a result, so each answer() call must
        // match one started activity.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, data);
        // Idles the looper so the work triggered by the result has run before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensWithExamsTeachersAndTheCoursesDoubts() {
        assertEquals(3, ((Spinner) activity.findViewById(R.id.exam_spinner)).getAdapter().getCount());
        // Four items: "All" at position 0 plus three teachers.
        assertEquals(4, teachers().getAdapter().getCount());
        assertEquals("All", teachers().getAdapter().getItem(0));
        // The stub starts with two doubts for this course.
        assertEquals(2, list().getAdapter().getItemCount());
    }

    @Test
    public void postsATextOnlyDoubt() {
        post("Why does the sign flip?", 1);
        // Teacher position 1 is posted as teacher_id 11.
        assertEquals("11", serverDoubt("Why does the sign flip?").get("teacher_id").getAsString());
        // A successful post clears the input.
        assertEquals("", ((TextView) activity.findViewById(R.id.doubt_input)).getText().toString());
    }

    @Test
    public void postsADoubtWithACroppedImage() throws IOException {
        Uri photo = attach(R.id.pickerButton, "photo.png", 300);
        // The crop result carries the same URI as both original and cropped image; the other
        // arguments are an empty float[8], empty Rects, rotation 0 and sample size 1.
        answer(new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(photo, photo, null, new float[8], new Rect(), 0, new Rect(), 1)));
        post("What is in this figure?", 2);
        // The image is uploaded, and the doubt stores the stub's upload URL, not the local URI.
        assertTrue(serverDoubt("What is in this figure?").get("image").getAsString().startsWith(backend.baseUrl + "files/upload-"));
    }

    @Test
    public void postsADoubtWithAnAudioFile() throws IOException {
        attach(R.id.audioButton, "question.mp3", 2048);
        assertEquals("question.mp3", ((TextView) activity.findViewById(R.id.audio_name)).getText().toString());
        post("Please listen to my question", 1);
        String audio = serverDoubt("Please listen to my question").get("audio").getAsString();
        // The URL itself is the failure message; the .mp3 extension must survive the upload.
        assertTrue(audio, audio.startsWith(backend.baseUrl + "files/upload-") && audio.endsWith(".mp3"));
    }

    @Test
    public void refusesAudioOverFiveMegabytes() throws IOException {
        // 5 * 1024 * 1024 + 1 is 5242881 bytes, one byte above 5 MB counted in 1024s.
        attach(R.id.audioButton, "long.mp3", 5 * 1024 * 1024 + 1);
        assertEquals("Please select a file below 5 MB", ShadowToast.getTextOfLatestToast());
        // A refused file leaves the audio row hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.audio_layout).getVisibility());
    }

    @Test
    public void refusesABlockedUserAnEmptyDoubtAndTheAllTeacher() {
        // The blocked flag is checked first: even a non-empty doubt with a real teacher is
        // refused.
        AppUtils.getPreferences(context).edit().putBoolean("USER_BLOCKED", true).commit();
        post("Anything", 1);
        assertEquals(context.getString(R.string.user_block_msg), ShadowToast.getTextOfLatestToast());
        AppUtils.getPreferences(context).edit().putBoolean("USER_BLOCKED", false).commit();
        post("", 1);
        assertEquals("Enter a doubt to post", ShadowToast.getTextOfLatestToast());
        post("No teacher chosen", 0);
        assertEquals("Please select teacher", ShadowToast.getTextOfLatestToast());
        // The stub's doubt array must still hold 4 entries, so none of the three refused posts
        // reached it.
        assertEquals(4, backend.state.getAsJsonArray("doubts").size());
    }

    @Test
    public void deletesADoubt() {
        // Deletes the first row; the list must drop from two items to one.
        row(R.id.delete_button).performClick();
        Wait.until(() -> list().getAdapter().getItemCount() == 1);
        assertEquals("Doubt Deleted Successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void keepsItsModeWhenRecreated() {
        // Opens a second instance with the first flag true, which shows the my-doubts title.
        activity.openScreen(new DoubtFragment().newInstance(true, false, false, "1"));
        shadowOf(Looper.getMainLooper()).idle();
        // recreate() builds a new activity, so the field is reassigned and the fragment must bring
        // back its mode afterwards.
        activity = controller.recreate().get();
        Wait.until(() -> activity.findViewById(R.id.title_text) != null);
        assertEquals(context.getString(R.string.myDoubts), ((TextView) activity.findViewById(R.id.title_text)).getText().toString());
    }

    @Test
    public void showsADoubtsComments() {
        row(R.id.comments_button).performClick();
        // The comments activity is built from the intent the comments click started.
        Activity comments = Robolectric.buildActivity(DoubtCommentActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // The comments list is the first child of the content view.
        ListView listView = (ListView) comments.<ViewGroup>findViewById(android.R.id.content).getChildAt(0);
        // Three comments are expected; item 1 reads as author, a colon and a space, then the text.
        Wait.until(() -> listView.getAdapter().getCount() == 3);
        assertEquals("Meera Iyer: Take the new cost price as the base.", listView.getAdapter().getItem(1));
    }
}
