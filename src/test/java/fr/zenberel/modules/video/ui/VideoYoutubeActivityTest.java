/*
 * Drives the YouTube video screen under Robolectric by standing in for the player's web page. Each
 * test starts the activity with a videoId extra, fires the network callbacks and calls the
 * JavaScript bridge as the page would. It then reads the activity's commands as the last
 * javascript: URL loaded into the WebView. The tests cover loading a video from a short URL or a
 * bare id, the custom controls, closing from the toolbar, and kiosk mode. Kiosk mode is a flag on
 * the shared ClientConfig singleton, so tearDown clears it after every test.
 */
package fr.zenberel.modules.video.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;

import fr.zenberel.modules.common.AbstractActivity;
import fr.zenberel.modules.common.config.ClientConfig;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class VideoYoutubeActivityTest {

  /**
   * The command that loads the test video at a start time of 0.0 seconds.
   */
  private static final String LOAD_VIDEO = "javascript:loadVideo('dQw4w9WgXcQ',0.0)";

  private VideoYoutubeActivity activity;
  private WebView playerPage;

  @After
  public void tearDown() {
    // The singleton outlives each test, so a kiosk flag left set would leak into the next test.
    ClientConfig.getInstance().kiosk = false;
  }

  /**
   * Starts the screen, brings the network up and plays the part of the player's page: the player
   * is then ready.
   */
  private YouTubePlayerBridge startReady(String video) {
    Context context = RuntimeEnvironment.getApplication();
    ActivityController<VideoYoutubeActivity> controller = Robolectric.buildActivity(
        VideoYoutubeActivity.class,
        new Intent(context, VideoYoutubeActivity.class).putExtra("videoId", video));
    // setup() takes the activity through create, start and resume; its network callbacks exist
    // only after that.
    activity = controller.setup().get();
    ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
    // Calling onAvailable on every registered callback stands in for the network coming up.
    for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
      callback.onAvailable(connectivity.getActiveNetwork());
    }
    // Runs the work the callbacks posted before the page is looked up.
    idle();
    playerPage = findWebView(activity.videoPlayer);
    YouTubePlayerBridge bridge =
        (YouTubePlayerBridge) shadowOf(playerPage).getJavascriptInterface("YouTubePlayerBridge");
    // The IFrame API signal goes first, then ready; the final idle lets the activity act on it,
    // for example by loading the video.
    bridge.sendYouTubeIFrameAPIReady();
    bridge.sendReady();
    idle();
    return bridge;
  }

  /**
   * Searches depth first and returns the first WebView met, or null if the tree has none.
   */
  private static WebView findWebView(View view) {
    if (view instanceof WebView) {
      return (WebView) view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        WebView found = findWebView(((ViewGroup) view).getChildAt(i));
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  private static void idle() {
    // Runs every task due on the paused main looper now, without advancing the clock to delayed
    // ones.
    shadowOf(Looper.getMainLooper()).idle();
  }

  private String lastPlayerCommand() {
    return shadowOf(playerPage).getLastLoadedUrl();
  }

  @Test
  public void playsTheVideoOfAShortUrlWithItsOwnControls() {
    startReady("https://youtu.be/dQw4w9WgXcQ");

    assertEquals(LOAD_VIDEO, lastPlayerCommand());
    View fullscreen = findByText(activity.videoPlayer, "Fullscreen");
    View play = findByText(activity.videoPlayer, "Play");
    // The activity hides the fullscreen and YouTube buttons, leaving the Play button.
    assertEquals(View.GONE, fullscreen.getVisibility());
    assertEquals(View.GONE, findByText(activity.videoPlayer, "YouTube").getVisibility());
    // The player is not playing, so the button sends play rather than pause.
    play.performClick();
    idle();
    assertEquals("javascript:playVideo()", lastPlayerCommand());

    // Clicking the toolbar's first child finishes the screen.
    activity.toolbar.getChildAt(0).performClick();
    assertTrue(activity.isFinishing());
  }

  private static View findByText(View view, String text) {
    // contentEquals compares the whole label exactly, whatever CharSequence type the TextView
    // holds.
    if (view instanceof TextView
        && text.contentEquals(((TextView) view).getText())) {
      return view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = findByText(((ViewGroup) view).getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  @Test
  public void extractsTheIdOfEachUrlFormAndKeepsABareId() {
    assertEquals("dQw4w9WgXcQ",
        VideoYoutubeActivity.extractYoutubeIdFromUrl("https://www.youtube.com/watch?v=dQw4w9WgXcQ&t=4"));
    assertEquals("dQw4w9WgXcQ",
        VideoYoutubeActivity.extractYoutubeIdFromUrl("https://www.youtube.com/embed/dQw4w9WgXcQ"));
    // A bare id is not recognised as a URL, yet startReady below still loads it as given.
    assertNull(VideoYoutubeActivity.extractYoutubeIdFromUrl("dQw4w9WgXcQ"));

    startReady("dQw4w9WgXcQ");
    assertEquals(LOAD_VIDEO, lastPlayerCommand());
  }

  @Test
  public void inKioskModeEveryStateButPlayingStartsTheIdleTimer() {
    // Set before startReady so the activity is created in kiosk mode.
    ClientConfig.getInstance().kiosk = true;
    YouTubePlayerBridge bridge = startReady("dQw4w9WgXcQ");

    bridge.sendStateChange("PAUSED");
    idle();
    bridge.sendStateChange("PLAYING");
    idle();
    // Advances the clock by the full idle delay; the screen stays open, so PLAYING cancelled the
    // timer that PAUSED had started.
    ShadowLooper.idleMainLooper(AbstractActivity.IDLE_DELAY_MILLIS, TimeUnit.MILLISECONDS);
    assertFalse(activity.isFinishing());

    // BUFFERING arms the timer again, and once the whole delay passes the screen finishes.
    bridge.sendStateChange("BUFFERING");
    idle();
    ShadowLooper.idleMainLooper(AbstractActivity.IDLE_DELAY_MILLIS, TimeUnit.MILLISECONDS);
    assertTrue(activity.isFinishing());
  }

  @Test
  public void inKioskModeAnEndedVideoIsRewoundAndPaused() {
    ClientConfig.getInstance().kiosk = true;
    YouTubePlayerBridge bridge = startReady("dQw4w9WgXcQ");

    bridge.sendStateChange("ENDED");
    // Tasks are run one at a time so the seekTo command can be read before pauseVideo replaces it
    // as the last loaded URL. Two tasks run before seekTo(0.0) is seen, and one more before
    // pauseVideo().
    ShadowLooper looper = shadowOf(Looper.getMainLooper());
    looper.runOneTask();
    looper.runOneTask();
    assertEquals("javascript:seekTo(0.0)", lastPlayerCommand());
    looper.runOneTask();
    assertEquals("javascript:pauseVideo()", lastPlayerCommand());
  }

  @Test
  public void outsideKioskModeNoStateClosesTheScreen() {
    YouTubePlayerBridge bridge = startReady("dQw4w9WgXcQ");

    bridge.sendStateChange("ENDED");
    idle();
    // Without kiosk mode an ended video neither closes the screen after the idle delay nor sends
    // any command, so loadVideo is still the last one.
    ShadowLooper.idleMainLooper(AbstractActivity.IDLE_DELAY_MILLIS, TimeUnit.MILLISECONDS);
    assertFalse(activity.isFinishing());
    assertEquals(LOAD_VIDEO, lastPlayerCommand());
  }
}
