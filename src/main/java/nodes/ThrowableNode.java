package nodes;

/** One throwable of a chain while an event is built; cause links to the node of its cause. */
public final class ThrowableNode {
    public String message;
    public String className;
    public StackTraceElement[] frames;
    public ThrowableNode cause;
}
