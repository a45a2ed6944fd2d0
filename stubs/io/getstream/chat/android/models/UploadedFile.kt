// Stands in for io.getstream.chat.android.models.UploadedFile of the Stream Chat SDK (not served
// here): a file uploaded to the chat server, its URL and its thumbnail's.
package io.getstream.chat.android.models

data class UploadedFile(val file: String, val thumbUrl: String? = null)
