/*
 * Wraps a throwable in a ResultFailure; instances cannot be created.
 */
package results;

import result.ResultFailure;

public final class Results {
    private Results() {
    }

    public static ResultFailure createFailure(Throwable exception) {
        return new ResultFailure(exception);
    }
}
