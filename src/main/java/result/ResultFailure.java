package result;

/** The outcome of a call that failed with exception. */
public final class ResultFailure {
    public final Throwable exception;

    public ResultFailure(Throwable exception) {
        this.exception = exception;
    }
}
