/*
 * Pairs a thread's name and importance with its frames; EventDataBuilder.threadFrames stamps each
 * frame with the importance it is given.
 */
package crashreport;

import java.util.List;

import crashcore.EventDataBuilder;

/** A thread's frames; importance 4 marks the crashing thread. */
public final class ThreadInfo {
    public final int importance;
    public final String name;
    public final List<EventDataBuilder.Frame> frames;

    public ThreadInfo(int importance, String name, List<EventDataBuilder.Frame> frames) {
        this.importance = importance;
        this.name = name;
        this.frames = frames;
    }
}
