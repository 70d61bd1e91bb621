package com.tornevo.core.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.tornevo.core.R;

import java.util.Arrays;
import java.util.List;

/**
 * A screen that plays the video of its intent ("url", "title") in one served player, with pickers
 * of its options below; the screens' static handlers apply a choice through this class.
 */
public abstract class PlayerActivity extends CustomAppCompatActivity {
    /** Speeds as the YouTube player offers them; ExoPlayer takes any. */
    static final List<String> SPEEDS = Arrays.asList("0.25x", "0.5x", "1x", "1.5x", "2x");
    static final List<String> BITRATES = Arrays.asList("Auto", "400 kbps", "800 kbps", "1500 kbps", "3000 kbps");

    String url;
    ExoPlayer player;
    YouTubePlayer youTubePlayer;
    WebView webView;
    /** The chosen speed, kept for the YouTube player until it is ready. */
    String playbackRate = "1x";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        ((TextView) findViewById(R.id.player_title)).setText(getIntent().getStringExtra("title"));
        url = getIntent().getStringExtra("url");
        setUp();
    }

    /** Shows the player (one of the show* methods) and adds the pickers. */
    protected abstract void setUp();

    @Override
    protected void onDestroy() {
        if (player != null) {
            player.release();
        }
        super.onDestroy();
    }

    private void showPlayer(View view) {
        ((FrameLayout) findViewById(R.id.player_view)).addView(view);
    }

    protected void showExoPlayer() {
        player = new ExoPlayer.Builder(this).build();
        SurfaceView surface = new SurfaceView(this);
        player.setVideoSurfaceView(surface);
        player.setMediaItem(MediaItem.fromUri(url));
        player.prepare();
        player.play();
        showPlayer(surface);
    }

    /** url may be a YouTube link (watch?v= or short) or the video id itself. */
    protected void showYouTubePlayer() {
        YouTubePlayerView view = new YouTubePlayerView(this);
        getLifecycle().addObserver(view);
        Uri uri = Uri.parse(url);
        String videoId = uri.getQueryParameter("v") != null ? uri.getQueryParameter("v") : uri.getLastPathSegment();
        view.getYouTubePlayerWhenReady(ready -> {
            youTubePlayer = ready;
            ready.loadVideo(videoId, 0);
            setSpeed(playbackRate);
        });
        showPlayer(view);
    }

    protected void showWebPlayer() {
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);
        showPlayer(webView);
    }

    /** A picker of the items that starts on "1x" where it offers it. */
    protected void addPicker(List<String> items, MaterialSpinner.OnItemSelectedListener listener) {
        MaterialSpinner spinner = new MaterialSpinner(this);
        spinner.setItems(items);
        spinner.setSelectedIndex(Math.max(0, items.indexOf("1x")));
        spinner.setOnItemSelectedListener(listener);
        ((ViewGroup) findViewById(R.id.player_root)).addView(spinner);
    }

    /** Applies a speed such as "1.5x". */
    void setSpeed(String speed) {
        playbackRate = speed;
        if (player != null) {
            player.setPlaybackSpeed(Float.parseFloat(speed.replace("x", "")));
        }
        if (youTubePlayer != null) {
            youTubePlayer.setPlaybackRate(PlayerConstants.PlaybackRate.valueOf("RATE_" + speed.replace("x", "").replace('.', '_')));
        }
    }

    /** Caps the video bitrate at a choice such as "800 kbps"; "Auto" lifts the cap. */
    void setMaxBitrate(String bitrate) {
        String kbps = bitrate.replaceAll("\\D", "");
        if (player != null) {
            player.setTrackSelectionParameters(player.getTrackSelectionParameters().buildUpon()
                    .setMaxVideoBitrate(kbps.isEmpty() ? Integer.MAX_VALUE : Integer.parseInt(kbps) * 1000).build());
        }
        if (webView != null) {
            webView.loadUrl(kbps.isEmpty() ? url : Uri.parse(url).buildUpon().appendQueryParameter("bitrate", kbps).build().toString());
        }
    }

    /** Prefers the audio track in the language (an ISO 639 code; null for the stream's default). */
    void setAudioLanguage(String language) {
        player.setTrackSelectionParameters(player.getTrackSelectionParameters().buildUpon().setPreferredAudioLanguage(language).build());
    }
}
