package app.chat.ui2

import android.os.Parcel
import android.os.Parcelable

/**
 * Visibility config for the media gallery.
 *
 * @param isCloseVisible Flag whether to show/hide the close button.
 * @param isOptionsVisible Flag whether to show/hide the options button.
 * @param isShareVisible Flag whether to show/hide the share button.
 * @param isGalleryVisible Flag whether to show/hide the gallery button.
 * @param optionsConfig The [MediaGalleryOptionsConfig] for the gallery options.
 */
public data class MediaGalleryConfig(
    @JvmField val isCloseVisible: Boolean = true,
    @JvmField val isOptionsVisible: Boolean = true,
    @JvmField val isShareVisible: Boolean = true,
    @JvmField val isGalleryVisible: Boolean = true,
    @JvmField val optionsConfig: MediaGalleryOptionsConfig = MediaGalleryOptionsConfig(
        true,
        true,
        true,
        true,
    ),
) : Parcelable {

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Booleans are written as 1 or 0, then optionsConfig. This order must match
     * ConfigParcelCreator type 0, which reads four ints and then the options config.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isCloseVisible) 1 else 0)
        dest.writeInt(if (isOptionsVisible) 1 else 0)
        dest.writeInt(if (isShareVisible) 1 else 0)
        dest.writeInt(if (isGalleryVisible) 1 else 0)
        optionsConfig.writeToParcel(dest, flags)
    }

    public companion object {
        /**
         * The unchecked cast holds because type 0 of ConfigParcelCreator always returns a
         * MediaGalleryConfig.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        public val CREATOR: Parcelable.Creator<MediaGalleryConfig> =
            ConfigParcelCreator(0) as Parcelable.Creator<MediaGalleryConfig>
    }
}
