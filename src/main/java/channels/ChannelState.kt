package channels

/** The state kept for one channel; app/chat4/UserListKt.kt's channelStateFor keeps one per channel id. */
class ChannelState {
  companion object {
    /** Every channel's state, by channel id. */
    val instances: MutableMap<String, ChannelState> = mutableMapOf()
  }
}
