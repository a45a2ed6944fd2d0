// Stands in for io.getstream.chat.android.models.Attachment of the Stream Chat SDK (not served
// here): a file, image, link or audio attached to a chat message, with only the members the tree's
// files read (type, names, links, the uploaded file and its upload state, extra data).
package io.getstream.chat.android.models

import java.io.File

data class Attachment(
    val type: String? = null,
    val name: String? = null,
    val title: String? = null,
    val fallback: String? = null,
    val titleLink: String? = null,
    val ogUrl: String? = null,
    val thumbUrl: String? = null,
    val assetUrl: String? = null,
    val mimeType: String? = null,
    val fileSize: Int = 0,
    val upload: File? = null,
    val uploadState: UploadState? = null,
    val extraData: Map<String, Any> = emptyMap(),
) {
    /** Where the upload of [upload] stands; Failed keeps the error the upload ended with. */
    sealed class UploadState {
        object Idle : UploadState()
        data class InProgress(val bytesUploaded: Long, val totalBytes: Long) : UploadState()
        object Success : UploadState()
        data class Failed(val error: Any) : UploadState()
    }
}
