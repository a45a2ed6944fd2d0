package app.chat

/** Builds either a hash key for a channel or its "type (id)" label, depending on [variant]. */
class ChannelKeyProvider(
    val variant: Int,
    val channelType: String,
    val channelId: String,
) : () -> Any {

    override fun invoke(): Any {
        return when (variant) {
            0 -> {
                // Same combining style as the other channel hashes, but with its own constant, so
                // its results differ from theirs for equal inputs.
                val i = (channelType.hashCode() + 1052195389) * 31
                channelId.hashCode() + i
            }
            else -> {
                // Any variant other than 0 returns a label; for example type "messaging" and id
                // "general" give "messaging (general)".
                var str = channelType
                str += " ($channelId)"
                str
            }
        }
    }

}
