/*
 * Exercises ViewBinderHub's media-period bookkeeping with a SimpleBasePlayer whose one period has
 * a single ad group at 5 s while content plays at 1 s. findCurrentWindow picks from a list of
 * MediaPeriodIds the one matching the player's position, and uses the given fallback only when the
 * list is empty. matchesPosition compares one id with a uid, an ad flag and indexes, and
 * updateSelectedTracks rebuilds the map from period id to timeline.
 */
package app.support;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaPeriodId;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewBinderHubMediaTest {
    /** One item whose single period has an ad group at 5 s; content plays at 1 s. */
    private final Player source = new SimpleBasePlayer(Looper.getMainLooper()) {
        @Override
        protected State getState() {
            PeriodData period = new PeriodData.Builder("p").setDurationUs(10_000_000)
                    .setAdPlaybackState(new AdPlaybackState("ads", 5_000_000)).build();
            return new State.Builder()
                    .setPlaylist(ImmutableList.of(new MediaItemData.Builder("item").setPeriods(ImmutableList.of(period)).build()))
                    .setContentPositionMs(1000).build();
        }
    };
    private final Timeline timeline = source.getCurrentTimeline();
    /**
     * Uid of period 0, shared by every id that should match the current period.
     */
    private final Object uid = timeline.getUidOfPeriod(0);

    /**
     * Content id in window sequence 0; nextAdGroup 0 means the ad group is still ahead, 1 means it
     * has passed.
     */
    private static MediaPeriodId content(Object uid, int nextAdGroup) {
        return new MediaPeriodId(uid, 0, nextAdGroup);
    }

    @Test
    public void findsTheWindowPlayingNow() {
        MediaPeriodId afterAds = content(uid, 1);
        MediaPeriodId beforeAds = content(uid, 0);
        // Ad id: ad group 0, ad 0, window sequence 0.
        MediaPeriodId ad = new MediaPeriodId(uid, 0, 0, 0);
        // afterAds does not fit position 1 s, so beforeAds is chosen though listed second.
        assertSame(beforeAds, ViewBinderHub.findCurrentWindow(source, ImmutableList.of(afterAds, beforeAds), null, new Timeline.Period()));
        // A non-empty list with no match gives null; the fallback is not used.
        assertNull(ViewBinderHub.findCurrentWindow(source, ImmutableList.of(afterAds), beforeAds, new Timeline.Period()));
        assertSame(beforeAds, ViewBinderHub.findCurrentWindow(source, ImmutableList.of(), beforeAds, new Timeline.Period()));
        assertTrue(ViewBinderHub.matchesPosition(ad, uid, true, 0, 0, -1));
        // Same uid and group but ad index 1 fails to match.
        assertFalse(ViewBinderHub.matchesPosition(ad, uid, true, 0, 1, -1));
        // A different uid fails even for a content id.
        assertFalse(ViewBinderHub.matchesPosition(beforeAds, "other", false, -1, -1, 0));
    }

    @Test
    public void selectedTracksKeepEarlierTimelineForGonePeriods() {
        MediaPeriodId here = content(uid, 0);
        MediaPeriodId gone = content("old", 0);
        MediaPeriodId unknown = content("never", 0);
        Timeline earlier = Timeline.EMPTY;
        // Fields are set directly: third is the earlier id-to-timeline map, second the id list,
        // fourth the current id.
        ViewBinderHub tracker = new ViewBinderHub(new Timeline.Period());
        tracker.third = ImmutableMap.of(gone, earlier);
        tracker.second = ImmutableList.of(gone, unknown);
        tracker.fourth = here;
        // Ids found in the new timeline map to it, gone ids keep their earlier timeline, and ids
        // in neither get no entry.
        tracker.updateSelectedTracks(timeline);
        ImmutableMap<?, ?> selected = (ImmutableMap<?, ?>) tracker.third;
        assertSame(earlier, selected.get(gone));
        assertSame(timeline, selected.get(here));
        assertNull(selected.get(unknown));
    }
}
