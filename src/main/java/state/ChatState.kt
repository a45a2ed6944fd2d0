package state

import io.getstream.chat.android.models.Message

/** A message list's state: its messages (a channel's or a thread's); app/chat/flow2/CombineContinuation.java's kind 0 picks one of two. */
data class ChatState(val messages: List<Message>)
