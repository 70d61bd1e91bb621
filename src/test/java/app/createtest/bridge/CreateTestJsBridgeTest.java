/*
 * Drives the create-test question screen under Robolectric against a local backend stub. Setup
 * types a prompt, taps generate, checks that the token page loaded in the web view, and takes the
 * JavaScript interface registered there as "Android". Each test then calls that bridge from a
 * plain thread, as the page's script would, drains the main looper and checks what the screen
 * shows. A throwable escaping the bridge thread is kept and fails the test, so a crash off the
 * main thread cannot pass unseen.
 */
package app.createtest.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tornevo.core.R;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.fragment.createTest.FragmentCreateTestQuestion;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStub;
import testutil.Wait;

@RunWith(RobolectricTestRunner.class)
public class CreateTestJsBridgeTest {
    private BackendStub backend;
    private FragmentCreateTestQuestion fragment;
    private CreateTestJsBridge bridge;
    /**
     * Set by the bridge thread's uncaught-exception handler and read only after that thread is
     * joined, so the write is visible to the test thread.
     */
    private Throwable failure;

    /** Types a prompt and taps generate; the bridge is the one the token page's script would call. */
    @Before
    public void setUp() {
        backend = BackendStub.start(RuntimeEnvironment.getApplication());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Wait.until(() -> activity.getSupportFragmentManager().findFragmentById(R.id.main_container) != null);
        fragment = new FragmentCreateTestQuestion();
        // Two series ids; the expected text in the success test has one question per id, 5 then 6,
        // in this order.
        fragment.selectedTestSeriesIds = "5,6";
        activity.openScreen(fragment);
        Wait.until(() -> fragment.getView() != null);
        fragment.binding.promptInput.setText("Fractions");
        fragment.binding.generateButton.performClick();
        // Generate must load the token page from the stub's base URL before any token exists; the
        // bridge is looked up only after this check passes.
        assertEquals(backend.baseUrl + "create_test/token_page", shadowOf(fragment.binding.tokenWebView).getLastLoadedUrl());
        bridge = (CreateTestJsBridge) shadowOf(fragment.binding.tokenWebView).getJavascriptInterface("Android");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The page's script calls the bridge on a thread of its own, with no looper. */
    private void fromPage(String token) throws InterruptedException {
        Thread page = new Thread(() -> bridge.receiveMessage(token));
        page.setUncaughtExceptionHandler((thread, error) -> failure = error);
        page.start();
        // Joining before idling means anything the call queued on the main looper is already there
        // when idle runs it.
        page.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(failure);
    }

    @Test
    public void aTokenGivesGeneratedQuestionsOnScreen() throws InterruptedException {
        fromPage("page-seed");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The questions can arrive after the looper has drained, so the test waits for text
        // instead of asserting at once.
        Wait.until(() -> fragment.binding.questionsText.length() > 0);
        assertEquals("Q1. Fractions (test series 5)\n\nQ2. Fractions (test series 6)", fragment.binding.questionsText.getText().toString());
    }

    @Test
    public void aNullTokenIsRefused() throws InterruptedException {
        // A null token must show a toast, close the dialog and leave the question text empty,
        // without throwing on the bridge thread.
        fromPage(null);
        assertEquals("Token is null", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, fragment.binding.questionsText.length());
    }
}
