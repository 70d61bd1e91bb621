package media;

import com.google.android.exoplayer2.source.MediaPeriodId;

public final class PeriodId extends MediaPeriodId {
    public PeriodId(MediaPeriodId id) {
        super(id);
    }
}
