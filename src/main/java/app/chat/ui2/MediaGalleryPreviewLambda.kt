/*
 * Supplies a value on demand for a MediaGalleryPreviewActivity, chosen by kind: 0 delegates to the
 * static z, 1 reads the activity's O0 value, and any other kind builds an xp.b_2.
 */
package app.chat.ui2

import android.content.Context

import io.getstream.chat.android.compose.ui.attachments.preview.MediaGalleryPreviewActivity

// Single reusable lambda for the trivial () -> X providers of MediaGalleryPreviewActivity.
class MediaGalleryPreviewLambda(activity: MediaGalleryPreviewActivity, kind: Int) : () -> Any? {
    @JvmField val kind: Int = kind
    @JvmField val activity: MediaGalleryPreviewActivity = activity

    override fun invoke(): Any? {
        val activity = activity
        return when (kind) {
            0 -> MediaGalleryPreviewActivity.z(activity)
            // Casts to bq.g_2, so if O0 holds any other type this throws ClassCastException.
            1 -> activity.O0.getValue() as bq.g_2
            else -> {
                MediaGalleryPreviewActivity.T0
                // Passes the application context, not the activity itself, when building xp.b_2.
                val applicationContext: Context = activity.applicationContext
                xp.b_2(applicationContext)
            }
        }
    }
}
