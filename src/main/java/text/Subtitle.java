package text;

/** A list of timed cues, as the player reads it. */
public interface Subtitle extends com.google.android.exoplayer2.text.Subtitle {
}
