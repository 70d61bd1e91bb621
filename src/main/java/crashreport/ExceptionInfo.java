package crashreport;

import java.util.List;

import crashcore.EventDataBuilder;

/** An exception of the chain with its frames and the cause it was caused by. */
public final class ExceptionInfo {
    public final String type;
    public final String reason;
    public final List<EventDataBuilder.Frame> frames;
    public final ExceptionInfo causedBy;

    public ExceptionInfo(String type, String reason, List<EventDataBuilder.Frame> frames, ExceptionInfo causedBy) {
        this.type = type;
        this.reason = reason;
        this.frames = frames;
        this.causedBy = causedBy;
    }
}
