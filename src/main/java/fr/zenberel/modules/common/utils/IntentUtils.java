package fr.zenberel.modules.common.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class IntentUtils {

  private IntentUtils() {
  }

  /**
   * Opens the url in the device's web browser.
   */
  public static void launchWebBrowser(Context context, String url) {
    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
  }
}
