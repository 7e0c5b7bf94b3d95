/*
 * Shows one YouTube video in an embedded player, taking a URL or ID from the "videoId" intent
 * extra. onCreate applies the theme, inflates the layout, reads the extra, then calls afterViews.
 * afterViews normalises the ID through extractYoutubeIdFromUrl, wires the back arrow and starts
 * the player by hand with custom options. Once the player is ready, the listener installs a
 * trimmed UI controller and loads the stored ID. In kiosk mode, player state changes start or
 * cancel the activity's idle timer.
 */
package fr.zenberel.modules.video.ui;

import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.DefaultPlayerUiController;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import fr.zenberel.modules.common.AbstractActivity;
import fr.zenberel.modules.common.config.ClientConfig;
import fr.zenberel.modules.common.utils.DrawableUtils;
import fr.zenberel.modules.common.utils.StringUtils;
import fr.zenberel.modules.video.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Youtube video activity
 */
public class VideoYoutubeActivity extends AbstractActivity {

    private static final Pattern YOUTUBE_ID_PATTERN = Pattern.compile("^.*(?:(?:youtu\\.be/|v/|vi/|u/\\w/|embed/)|(?:(?:watch)?\\?v(i)?=|&v(i)?=))([^#&?]*).*");

    Toolbar toolbar;

    String videoId;

    YouTubePlayerView videoPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView so the inflated views pick up this theme.
        setTheme(R.style.YouTubeTheme);
        setContentView(R.layout.activity_video_youtube);
        toolbar = findViewById(R.id.toolbar);
        videoPlayer = findViewById(R.id.videoPlayer);
        // Must be present: extractYoutubeIdFromUrl hands it to Pattern.matcher, which throws
        // NullPointerException on null.
        videoId = getIntent().getStringExtra("videoId");
        afterViews();
    }

    void afterViews() {
        toolbar.setNavigationIcon(DrawableUtils.getTintedDrawable(
                ResourcesCompat.getDrawable(getResources(), R.drawable.ic_arrow_left, null), Color.WHITE));
        toolbar.setNavigationOnClickListener(v -> finish());

        // Lets the player view react to this activity's lifecycle events.
        getLifecycle().addObserver(videoPlayer);
        // the external ID is already extracted from the Youtube URL before hand
        String videoId = extractYoutubeIdFromUrl(this.videoId);
        // A bare ID returns null, and a URL with nothing after its prefix returns an empty group;
        // in both cases the extra is kept as it came in.
        if (StringUtils.hasLength(videoId)) {
            this.videoId = videoId;
        }
        IFramePlayerOptions playerOptions = new IFramePlayerOptions.Builder()
                .controls(0)
                .rel(0)
                .build();
        // Stops the view from initialising itself, so the explicit call below is the one that
        // applies playerOptions, with controls and rel both 0.
        videoPlayer.setEnableAutomaticInitialization(false);
        videoPlayer.initialize(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                // Create the default player UI controller and configure it
                DefaultPlayerUiController playerUiController = new DefaultPlayerUiController(videoPlayer, youTubePlayer);
                playerUiController.showFullscreenButton(false);
                playerUiController.showYouTubeButton(false);
                playerUiController.showBufferingProgress(false);
                // Apply the UI controller to the video player
                videoPlayer.setCustomPlayerUi(playerUiController.getRootView());
                // Reads the field, which afterViews may have replaced with the extracted ID, and
                // starts at 0 seconds.
                youTubePlayer.loadVideo(VideoYoutubeActivity.this.videoId, 0f);
            }

            @Override
            public void onStateChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerState state) {
                super.onStateChange(youTubePlayer, state);
                // Outside kiosk mode, state changes go only to the superclass handler.
                if (ClientConfig.getInstance().isKiosk()) {
                    switch (state) {
                        case UNKNOWN:
                        case UNSTARTED:
                        case ENDED:
                        case PAUSED:
                        case BUFFERING:
                        case VIDEO_CUED:
                            // Every listed state except PLAYING starts the idle timer, and PLAYING
                            // cancels it, so the timer is stopped while the video plays.
                            startIdleTimer();
                            break;
                        case PLAYING:
                            cancelIdleTimer();
                            break;
                    }
                    if (state == PlayerConstants.PlayerState.ENDED) {
                        // Rewinds a finished video to the start and leaves it paused.
                        youTubePlayer.seekTo(0f);
                        youTubePlayer.pause();
                    }
                }
            }
        }, playerOptions);
    }

    /**
     * Extracts the id from a Youtube URL.
     *
     * @param url the Youtube URL
     * @return the id of the Youtube video.
     */
    public static String extractYoutubeIdFromUrl(String url) {
        Matcher matcher = YOUTUBE_ID_PATTERN.matcher(url);
        if (matcher.matches()) {
            // groups 1 and 2 only capture the optional "i" of "vi="
            return matcher.group(3);
        }
        // Reached when no prefix matched, for example a bare ID; afterViews then keeps its
        // original value.
        return null;
    }
}
