/*
 * Checks whether a message's author has the same id as the given user, comparing the ids by
 * equality.
 */
package chat.messages

import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User

fun Message.isMessageFromUser(user: User?): Boolean =
  user?.id == this.user.id
