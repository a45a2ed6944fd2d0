/*
 * Rebuilds the media gallery config types from a Parcel, with type choosing which one: 0 gives a
 * MediaGalleryConfig and any other value gives a MediaGalleryOptionsConfig. Each boolean is read
 * as an int, and any nonzero value counts as true. The reads must follow the same order as the
 * writes.
 */
package app.chat.ui2

import android.os.Parcel
import android.os.Parcelable

public final class ConfigParcelCreator(@JvmField public val type: Int) : Parcelable.Creator<Any> {

    public override fun createFromParcel(parcel: Parcel): Any {
        when (this.type) {
            0 -> {
                val readInt = parcel.readInt()
                val closeVisible = readInt != 0
                val optionsVisible = parcel.readInt() != 0
                val shareVisible = parcel.readInt() != 0
                val galleryVisible = parcel.readInt() != 0
                // The nested options config is read after the four flags, matching
                // MediaGalleryConfig.writeToParcel, which writes it last with the same layout of
                // four ints.
                val optionsConfig = MediaGalleryOptionsConfig.CREATOR.createFromParcel(parcel)
                return MediaGalleryConfig(closeVisible, optionsVisible, shareVisible, galleryVisible, optionsConfig)
            }
            else -> {
                val first = parcel.readInt() != 0
                val second = parcel.readInt() != 0
                val third = parcel.readInt() != 0
                val fourth = parcel.readInt() != 0
                return MediaGalleryOptionsConfig(first, second, third, fourth)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    public override fun newArray(size: Int): Array<Any?> {
        return when (this.type) {
            0 -> arrayOfNulls<MediaGalleryConfig>(size) as Array<Any?>
            else -> arrayOfNulls<MediaGalleryOptionsConfig>(size) as Array<Any?>
        }
    }

}
