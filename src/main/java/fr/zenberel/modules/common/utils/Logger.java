package fr.zenberel.modules.common.utils;

import android.util.Log;

/**
 * The app's log, written to Android's
 */
public final class Logger {

  /**
   * Every entry carries this tag, so the app's lines can be filtered out of logcat.
   */
  private static final String TAG = "Zenberel";

  private Logger() {
  }

  public static void warn(String message, Throwable throwable) {
    Log.w(TAG, message, throwable);
  }
}
