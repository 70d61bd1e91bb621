package coroutines;

/** A suspended call waiting to be resumed with its value or a results.Results failure. */
public interface CancellableContinuation {
    void resumeWith(Object result);
}
