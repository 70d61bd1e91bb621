package crashreport;

import java.util.List;

import crashcore.EventDataBuilder;

/** An exception of the chain with its frames and the cause it was caused by. */
public final class DialogDismissListener {
    public final String type;
    public final String reason;
    public final List<EventDataBuilder.Frame> frames;
    public final DialogDismissListener causedBy;

    public DialogDismissListener(String type, String reason, List<EventDataBuilder.Frame> frames, DialogDismissListener causedBy) {
        this.type = type;
        this.reason = reason;
        this.frames = frames;
        this.causedBy = causedBy;
    }
}
