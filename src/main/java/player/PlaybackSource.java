package player;

import com.google.android.exoplayer2.Player;

/** The player's position as the period tracker reads it. */
public final class PlaybackSource {
    private final Player player;

    public PlaybackSource(Player player) {
        this.player = player;
    }

    public MediaTimeline currentTimeline() {
        return new MediaTimeline(player.getCurrentTimeline());
    }

    public int currentPeriodIndex() {
        return player.getCurrentPeriodIndex();
    }

    public boolean isPlayingAd() {
        return player.isPlayingAd();
    }

    public long contentPosition() {
        return player.getContentPosition();
    }

    public int currentAdGroupIndex() {
        return player.getCurrentAdGroupIndex();
    }

    public int currentAdIndexInAdGroup() {
        return player.getCurrentAdIndexInAdGroup();
    }
}
