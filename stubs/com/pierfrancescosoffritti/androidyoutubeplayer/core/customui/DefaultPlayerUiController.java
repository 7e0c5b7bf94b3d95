/*
 * Stand-in for the YouTube player's custom-ui artifact (not served by the registry): a small
 * controls view with only the members that the app calls. Its play/pause button drives the player;
 * the fullscreen button, the YouTube button and the buffering progress are shown or hidden on
 * demand.
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.core.customui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

public class DefaultPlayerUiController extends AbstractYouTubePlayerListener {

  private final YouTubePlayer youTubePlayer;
  private final FrameLayout rootView;
  private final Button playPauseButton;
  private final Button fullscreenButton;
  private final Button youTubeButton;
  private final ProgressBar bufferingProgress;
  private boolean playing;
  private boolean showBufferingProgress = true;

  public DefaultPlayerUiController(@NonNull View playerView, @NonNull YouTubePlayer youTubePlayer) {
    this.youTubePlayer = youTubePlayer;
    Context context = playerView.getContext();
    rootView = new FrameLayout(context);

    LinearLayout bar = new LinearLayout(context);
    // These buttons are text-labelled Buttons, which the activity test finds by their labels. The
    // library's controller inflates its own layout of icon views, with a seek bar and a menu that
    // this stub lacks.
    playPauseButton = addButton(bar, "Play");
    fullscreenButton = addButton(bar, "Fullscreen");
    youTubeButton = addButton(bar, "YouTube");
    rootView.addView(bar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

    bufferingProgress = new ProgressBar(context);
    bufferingProgress.setVisibility(View.GONE);
    rootView.addView(bufferingProgress, new FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
        Gravity.CENTER));

    playPauseButton.setOnClickListener(v -> {
      if (playing) {
        youTubePlayer.pause();
      } else {
        youTubePlayer.play();
      }
    });
    // No click listener is set on the YouTube button, so tapping it does nothing here. In the
    // library it opens the current video on YouTube.
    fullscreenButton.setOnClickListener(v -> youTubePlayer.toggleFullscreen());
    youTubePlayer.addListener(this);
  }

  private static Button addButton(LinearLayout bar, String text) {
    Button button = new Button(bar.getContext());
    button.setText(text);
    bar.addView(button);
    return button;
  }

  @Override
  public void onStateChange(@NonNull YouTubePlayer youTubePlayer,
      @NonNull PlayerConstants.PlayerState state) {
    playing = state == PlayerConstants.PlayerState.PLAYING;
    playPauseButton.setText(playing ? "Pause" : "Play");
    if (state != PlayerConstants.PlayerState.BUFFERING) {
      bufferingProgress.setVisibility(View.GONE);
    } else if (showBufferingProgress) {
      bufferingProgress.setVisibility(View.VISIBLE);
    }
  }

  public void showFullscreenButton(boolean show) {
    fullscreenButton.setVisibility(show ? View.VISIBLE : View.GONE);
  }

  public void showYouTubeButton(boolean show) {
    youTubeButton.setVisibility(show ? View.VISIBLE : View.GONE);
  }

  public void showBufferingProgress(boolean show) {
    showBufferingProgress = show;
    if (!show) {
      bufferingProgress.setVisibility(View.GONE);
    }
  }

  @NonNull
  public View getRootView() {
    return rootView;
  }
}
