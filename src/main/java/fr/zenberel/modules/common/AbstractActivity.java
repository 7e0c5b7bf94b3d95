package fr.zenberel.modules.common;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's base activity. On a kiosk, a screen left idle closes by itself, back to the kiosk's
 * home.
 */
public abstract class AbstractActivity extends AppCompatActivity {

  /**
   * How long a screen may stay idle before it closes
   */
  public static final long IDLE_DELAY_MILLIS = 2 * 60 * 1000;

  /**
   * Bound to the main looper, so finish() always runs on the UI thread.
   */
  private final Handler idleHandler = new Handler(Looper.getMainLooper());
  private final Runnable idleTimeout = this::finish;

  /**
   * Closes the screen once it has been idle for IDLE_DELAY_MILLIS; a new call restarts the delay.
   */
  public void startIdleTimer() {
    // Dropping the pending timeout first keeps at most one queued at a time.
    idleHandler.removeCallbacks(idleTimeout);
    idleHandler.postDelayed(idleTimeout, IDLE_DELAY_MILLIS);
  }

  public void cancelIdleTimer() {
    // Harmless when no timeout is pending.
    idleHandler.removeCallbacks(idleTimeout);
  }
}
