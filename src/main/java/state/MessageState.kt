package state

import io.getstream.chat.android.models.Message

/** A message as a message item shows it. */
class MessageState(val message: Message)
