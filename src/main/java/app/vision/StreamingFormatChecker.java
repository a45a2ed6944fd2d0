/*
 * Keeps the arrival times of the last five frames of format -1 and warns when they arrive too
 * close together, at most once per five seconds. Frames of any other format return at once.
 */
package app.vision;

import android.os.SystemClock;
import android.util.Log;

import app.chat7.TagLogger;

import checks.Checks;

import frames.FrameImage;

import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

/**
 * Utility class to help catch inefficient image input formats as the performance would be
 * impacted.
 */
public final class StreamingFormatChecker {
  public static final TagLogger logger = new TagLogger("StreamingFormatChecker", "");

  private static final int SAMPLE_SIZE = 5;
  private static final long MAX_SHORT_TIME_INTERVAL_MS = 5000L;
  private static final long NEXT_WARNING_MIN_TIME_INTERVAL_MS = TimeUnit.SECONDS.toMillis(5L);

  public final LinkedList<Long> frameTimestamps = new LinkedList<>();
  /**
   * -1 means no warning has been written yet.
   */
  public long lastWarningTime = -1L;

  public void checkFrame(FrameImage image) {
    if (image.format == -1) {
      long currentTime = SystemClock.elapsedRealtime();
      frameTimestamps.add(currentTime);
      // Trims the list back to the newest five arrival times, so the oldest entry is four frames
      // before the current one.
      if (frameTimestamps.size() > SAMPLE_SIZE) {
        frameTimestamps.removeFirst();
      }
      if (frameTimestamps.size() == SAMPLE_SIZE) {
        Long oldestTime = frameTimestamps.peekFirst();
        Checks.checkNotNull(oldestTime);
        // Example: frames at 0, 1000, 2000, 3000 and 4000 ms span 4000 ms, which is under 5000, so
        // the warning fires at 4000. A frame at 5000 also sees a 4000 ms span but comes only 1000
        // ms after that warning, so nothing is logged until a frame at 9000 ms or later.
        if (currentTime - oldestTime < MAX_SHORT_TIME_INTERVAL_MS) {
          if (lastWarningTime == -1
              || currentTime - lastWarningTime >= NEXT_WARNING_MIN_TIME_INTERVAL_MS) {
            lastWarningTime = currentTime;
            if (Log.isLoggable((String) logger.tag, 5)) {
              Log.w(
                  "StreamingFormatChecker",
                  logger.withPrefix(
                      "ML Kit has detected that you seem to pass camera frames to the detector as a Bitmap"
                          + " object. This is inefficient. Please use YUV_420_888 format for camera2 API or"
                          + " NV21 format for (legacy) camera API and directly pass down the byte array to"
                          + " ML Kit."));
            }
          }
        }
      }
    }
  }
}
