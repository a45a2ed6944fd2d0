/*
 * Holds four visibility flags for media gallery options and carries them across a Parcel as four
 * ints. Equality and hashing use all four flags.
 */
package app.chat.ui2

import android.os.Parcel
import android.os.Parcelable

class MediaGalleryOptionsConfig(
    @JvmField val isShowInChatVisible: Boolean,
    @JvmField val isReplyVisible: Boolean,
    @JvmField val isSaveMediaVisible: Boolean,
    @JvmField val isDeleteVisible: Boolean,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares the flags in declaration order and stops at the first difference; only another
     * MediaGalleryOptionsConfig can be equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MediaGalleryOptionsConfig) {
            return false
        }
        if (isShowInChatVisible != other.isShowInChatVisible) {
            return false
        }
        if (isReplyVisible != other.isReplyVisible) {
            return false
        }
        if (isSaveMediaVisible != other.isSaveMediaVisible) {
            return false
        }
        return isDeleteVisible == other.isDeleteVisible
    }

    override fun hashCode(): Int {
        // isShowInChatVisible's hash times 31 is folded with isReplyVisible and then
        // isSaveMediaVisible through a0.t_2.i, and isDeleteVisible's hash is added last. Equal
        // flags therefore give equal hashes.
        val partial = a0.t_2.i(a0.t_2.i(isShowInChatVisible.hashCode() * 31, 31, isReplyVisible), 31, isSaveMediaVisible)
        return isDeleteVisible.hashCode() + partial
    }

    override fun toString(): String {
        return "MediaGalleryOptionsConfig(isShowInChatVisible=" + isShowInChatVisible + ", isReplyVisible=" + isReplyVisible +
            ", isSaveMediaVisible=" + isSaveMediaVisible + ", isDeleteVisible=" + isDeleteVisible + ")"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each flag is written as 1 or 0 in field order; CREATOR's reader must read the four ints
        // back in this same order.
        dest.writeInt(if (isShowInChatVisible) 1 else 0)
        dest.writeInt(if (isReplyVisible) 1 else 0)
        dest.writeInt(if (isSaveMediaVisible) 1 else 0)
        dest.writeInt(if (isDeleteVisible) 1 else 0)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<MediaGalleryOptionsConfig> =
            ConfigParcelCreator(1) as Parcelable.Creator<MediaGalleryOptionsConfig>
    }
}
