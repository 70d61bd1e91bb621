/*
 * Runs the app for manual inspection through the JUnit runner. It starts BackendStub, which signs
 * in its first user and points the app at it, launches MainActivity and waits for main_container
 * to hold a fragment. It optionally clicks the shown text that matches the screen system property,
 * then prints all visible text and saves a PNG of the window. Native graphics mode makes drawing
 * produce real pixels, and the qualifiers fix the screen at 411 by 820 dp.
 */
package launch;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tornevo.core.R;
import com.tornevo.core.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

import backend.BackendStub;
import testutil.Wait;

/**
 * Starts the app (not a test; see the README): the backend stand-in and a signed-in user, MainActivity, then
 * optionally taps the home entry named by -Dscreen; prints the screen's visible text and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h820dp")
public class AppLauncher {

    @Test
    public void start() throws Exception {
        BackendStub.start(RuntimeEnvironment.getApplication());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Wait.until(() -> activity.getSupportFragmentManager().findFragmentById(R.id.main_container) != null);
        settle();
        View root = activity.getWindow().getDecorView();
        // Empty by default, so without -Dscreen the home screen itself is captured.
        String screen = System.getProperty("screen", "");
        if (!screen.isEmpty()) {
            View entry = find(root, screen);
            if (entry == null) {
                throw new AssertionError("No entry named " + screen + " on the home page");
            }
            entry.performClick();
            settle();
        }
        StringBuilder text = new StringBuilder();
        collectText(root, text);
        System.out.println("=== Visible text ===\n" + text);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect; the target directory
            // must already exist for the stream to open.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screen.png");
    }

    /** Lets the screen's server answers arrive and be shown. */
    private static void settle() throws InterruptedException {
        // Thirty rounds of idling with 50 ms sleeps, about 1.5 s, give background requests time to
        // answer and post their results to the main looper.
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    private static View find(View view, String text) {
        // Depth-first with children in order: the first shown TextView whose text equals the name,
        // ignoring case, wins; isShown skips views hidden by any parent.
        if (view instanceof TextView && view.isShown() && text.equalsIgnoreCase(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collectText(View view, StringBuilder out) {
        // Walks in the same order as find and writes one line for each shown, non-empty TextView.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
