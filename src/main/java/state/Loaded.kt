package state

import io.getstream.chat.android.models.Channel

/** The channel list's state once channels came from the chat server: those loaded so far. */
data class Loaded(val channels: List<Channel>)
