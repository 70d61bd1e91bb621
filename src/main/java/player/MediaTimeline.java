package player;

import com.google.android.exoplayer2.Timeline;

public final class MediaTimeline {
    private final Timeline timeline;

    public MediaTimeline(Timeline timeline) {
        this.timeline = timeline;
    }

    public boolean isEmpty() {
        return timeline.isEmpty();
    }

    public Object uidOfPeriod(int index) {
        return timeline.getUidOfPeriod(index);
    }

    /** -1 when the timeline has no such period. */
    public int indexOfPeriod(Object uid) {
        return timeline.getIndexOfPeriod(uid);
    }

    /** Fills the given period with the one at index and returns it. */
    public Period period(int index, Period period, boolean setIds) {
        timeline.getPeriod(index, period.period, setIds);
        period.positionInWindowUs = period.period.positionInWindowUs;
        return period;
    }
}
