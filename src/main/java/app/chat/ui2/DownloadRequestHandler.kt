/*
 * Customizes a DownloadManager.Request by kind, but no branch changes the request: kind 0 touches
 * MediaGalleryPreviewActivity.T0, and every other kind returns at once.
 */
package app.chat.ui2

import android.app.DownloadManager

import io.getstream.chat.android.compose.ui.attachments.preview.MediaGalleryPreviewActivity

// Request customizer that leaves the download request unchanged.
class DownloadRequestHandler(@JvmField val kind: Int) {

    fun configure(request: DownloadManager.Request) {
        when (kind) {
            0 -> {
                MediaGalleryPreviewActivity.T0
                return
            }
            else -> return
        }
    }
}
