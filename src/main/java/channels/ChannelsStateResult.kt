/*
 * Wraps a channel list as one ChannelsStateData case, with equality and hash taken from the list
 * alone and a toString that shows only its size.
 */
package channels

internal class ChannelsStateResult(val channels: List<Any?>) : ChannelsStateData() {

    override fun toString(): String {
        return "ChannelsStateData.Result(channels.size=${channels.size})"
    }

    override fun equals(that: Any?): Boolean {
        if (this === that) return true
        if (that !is ChannelsStateResult) return false

        if (channels != that.channels) return false

        return true
    }

    override fun hashCode(): Int {
        return channels.hashCode()
    }
}
