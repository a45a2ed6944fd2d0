/*
 * Logs a preload failure with its exception at error level, but only when Log.isLoggable allows
 * level 6, which is Log.ERROR, for the shared MobileVisionBase logger's tag.
 */
package app.vision;

import android.util.Log;

import app.chat7.TagLogger;

import tasks.FailureListener;

public final class PreloadFailureListener implements FailureListener {
  public static final PreloadFailureListener INSTANCE = new PreloadFailureListener();

  @Override
  public final void onFailure(Exception e) {
    TagLogger logger = MobileVisionBase.logger;
    if (Log.isLoggable((String) logger.tag, 6)) {
      Log.e("MobileVisionBase", logger.withPrefix("Error preloading model resource"), e);
    }
  }
}
