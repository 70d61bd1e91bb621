/*
 * Test helper that alternately runs the main looper's pending work and checks a condition, until
 * the condition holds or a deadline passes.
 */
package testutil;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

public final class Wait {
    private Wait() {
    }

    /** Runs the main looper's posted work until the condition holds; fails after 5 s. */
    public static void until(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 5000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("Condition not met within 5 s");
            }
            try {
                // The short sleep lets other threads, such as the server's, make progress between
                // checks.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
