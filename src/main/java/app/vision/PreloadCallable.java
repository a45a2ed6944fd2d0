/*
 * Does nothing and returns null; MobileVisionBase passes it to callAfterLoad as the work to run.
 */
package app.vision;

import java.util.concurrent.Callable;

public final class PreloadCallable implements Callable {
  public static final PreloadCallable INSTANCE = new PreloadCallable();

  @Override
  public final Object call() {
    return null;
  }
}
