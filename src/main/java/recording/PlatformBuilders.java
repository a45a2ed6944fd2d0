/*
 * Static factories wrapping three Android platform constructors: a Font.Builder started from an
 * existing font, a MediaRecorder bound to a context, and a ContentInfo.Builder for clip data with
 * a source.
 */
package recording;

import android.content.ClipData;
import android.content.Context;
import android.graphics.fonts.Font;
import android.media.MediaRecorder;
import android.view.ContentInfo;

public abstract class PlatformBuilders {

    public static Font.Builder createFontBuilder(Font font) {
        return new Font.Builder(font);
    }

    public static MediaRecorder createMediaRecorder(Context context) {
        return new MediaRecorder(context);
    }

    public static ContentInfo.Builder createContentInfoBuilder(ClipData clipData, int source) {
        return new ContentInfo.Builder(clipData, source);
    }
}
