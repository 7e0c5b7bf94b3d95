package fr.zenberel.modules.common.utils;

import android.content.Context;
import android.net.Uri;

public final class StringUtils {

  /**
   * Characters of a URL that keep their meaning and are not percent-encoded
   */
  private static final String URI_RESERVED = ":/?#[]@!$&'()*+,;=%";

  private StringUtils() {
  }

  /**
   * Null counts as empty.
   */
  public static boolean isEmpty(String string) {
    return string == null || string.isEmpty();
  }

  public static boolean hasLength(String string) {
    return !isEmpty(string);
  }

  /**
   * Wraps an HTML body into a whole UTF-8 page for a WebView.
   *
   * @param margin the body's margin, in CSS pixels
   */
  public static String buildHTML(Context context, String body, float margin) {
    return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
        + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"></head>"
        + "<body style=\"margin:" + margin + "px\">" + body + "</body></html>";
  }

  /**
   * Returns the URL as a well-formed URI string: characters that a URI may not hold, such as
   * spaces, are percent-encoded.
   */
  public static String getTransformedUri(String url) {
    return Uri.encode(url, URI_RESERVED);
  }
}
