// Stands in for io.getstream.chat.android.client.api.models.UploadFileResponse of the Stream Chat
// SDK (not served here): the chat server's answer to a file upload.
package io.getstream.chat.android.client.api.models

data class UploadFileResponse(val file: String, val thumbUrl: String? = null)
