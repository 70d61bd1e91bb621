package app.createtest.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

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

    /** Opens the screen, types the prompt and taps generate; returns the bridge the token page would call. */
    @Before
    public void setUp() {
        backend = BackendStub.start(RuntimeEnvironment.getApplication());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Wait.until(() -> activity.getSupportFragmentManager().findFragmentById(R.id.main_container) != null);
        fragment = new FragmentCreateTestQuestion();
        fragment.selectedTestSeriesIds = "5,6";
        activity.openScreen(fragment);
        Wait.until(() -> fragment.getView() != null);
        fragment.binding.promptInput.setText("Fractions");
        fragment.binding.generateButton.performClick();
        WebView page = fragment.binding.tokenWebView;
        assertEquals(backend.baseUrl + "create_test/token_page", shadowOf(page).getLastLoadedUrl());
        bridge = (CreateTestJsBridge) shadowOf(page).getJavascriptInterface("Android");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void aTokenGivesGeneratedQuestionsOnScreen() {
        bridge.receiveMessage("page-seed");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        TextView questions = fragment.binding.questionsText;
        Wait.until(() -> questions.getText().length() > 0);
        assertEquals("Q1. Fractions (test series 5)\n\nQ2. Fractions (test series 6)", questions.getText().toString());
    }

    @Test
    public void aNullTokenIsRefused() {
        bridge.receiveMessage(null);
        assertEquals("Token is null", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", fragment.binding.questionsText.getText().toString());
    }
}
