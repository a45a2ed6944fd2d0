package app.chat.messages

import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User

/**
 * The messages with each author replaced by the up-to-date user of [users] (by id) when it holds
 * one, as app/chat/ui3/PinnedMessageMapper.kt does for a channel's creator.
 */
fun List<Message>.updateWithReadReceipts(users: Map<*, *>): List<Message> = map { message ->
    val user = users[message.user.id] as User?
    if (user == null) message else message.copy(user = user)
}
