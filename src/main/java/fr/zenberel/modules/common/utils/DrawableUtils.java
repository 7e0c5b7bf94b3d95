package fr.zenberel.modules.common.utils;

import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

public final class DrawableUtils {

  private DrawableUtils() {
  }

  /**
   * Returns the drawable tinted in the given colour; the tint does not reach other users of the
   * same resource.
   */
  public static Drawable getTintedDrawable(Drawable drawable, int color) {
    // The result may be a wrapper rather than the drawable passed in, so callers must use the
    // returned one.
    Drawable tinted = DrawableCompat.wrap(drawable.mutate());
    DrawableCompat.setTint(tinted, color);
    return tinted;
  }
}
