/*
 * Persists strings as individual files inside dir, keyed by file name. writeText creates the
 * directory on demand, and readText returns null rather than throwing when a file is absent or
 * unreadable.
 */
package storage

import logs.StorageLog
import java.io.File
import java.io.IOException
import java.nio.charset.Charset

class FileCache(val dir: File) {

    companion object Companion

    fun readText(name: String): String? {
        return dir
            .let { File(it, name) }
            .takeIf { it.exists() }
            ?.let {
                try {
                    // Decodes the bytes as UTF-8, matching the encoding writeText uses.
                    it.inputStream().use { stream -> stream.readBytes().decodeToString() }
                } catch (e: IOException) {
                    StorageLog.logger.warn(e) { "Fail to read in storage $name" }
                    null
                }
            } ?: StorageLog.logger.d { "NoCache" }.let { null }
    }

        fun writeText(name: String, value: String) {
        try {
            dir.mkdirs()
            val file = File(dir, name)
            file.createNewFile()

            // outputStream truncates an existing file, so each write replaces the previous
            // contents; IO errors are logged and swallowed.
            file.outputStream().use {
                it.write(value.toByteArray(Charsets.UTF_8))
                it.close()
            }

        } catch (e: IOException) {
            StorageLog.logger.warn(e) { "Fail to write in storage" }
        }
    }
}
