package player;

import com.google.android.exoplayer2.Timeline;

/** A reusable period holder that a timeline fills. */
public final class Period {
    public final Timeline.Period period = new Timeline.Period();
    public long positionInWindowUs;

    /** The next ad group to play after the position in the period, or -1. */
    public int adGroupIndexForPosition(long positionUs) {
        return period.getAdGroupIndexAfterPositionUs(positionUs);
    }
}
