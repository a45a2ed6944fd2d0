package app.chat.state

import io.getstream.chat.android.models.Message

/** A message is deleted once it carries its deletion date. */
fun Message.isDeleted(): Boolean = deletedAt != null
