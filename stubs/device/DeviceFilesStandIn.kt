// Stands in for the device's files as another app (the documents provider behind the system file
// picker) serves them: a content Uri for each file the test or the start command offers, with its
// name, size and type. The test side (AppLauncher.pick) gives the picker's answer (the picked Uris),
// as the system picker activity has no Robolectric counterpart, and the bytes (Robolectric's content
// resolver streams, as its file descriptors cannot be closed on this JVM).
package stubs.device

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

class DeviceFilesStandIn : ContentProvider() {
    override fun onCreate() = true

    override fun getType(uri: Uri): String? = offered[uri.lastPathSegment]?.second

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? {
        val file = offered[uri.lastPathSegment]?.first ?: return null
        return MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf<Any>(file.name, file.length())) }
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0

    companion object {
        const val AUTHORITY = "stubs.device.files"
        private val offered = LinkedHashMap<String, Pair<File, String>>()

        /** Offers file (of mimeType) on the device; its content Uri. */
        @Synchronized
        fun offer(file: File, mimeType: String): Uri {
            offered[file.name] = file to mimeType
            return Uri.Builder().scheme("content").authority(AUTHORITY).appendPath(file.name).build()
        }
    }
}
