/*
 * Finds the date of the newest visible message, wraps a name as a UserName, and holds a settable
 * shared MessageFilter.
 */
package app.chat.support

import filter.MessageFilter
import io.getstream.chat.android.models.Message
import names.UserName
import java.util.Date

fun getLatestMessageDate(displayedChannelMessages: List<Message>, ignoreSystemMessages: Boolean): Date? {
    val latestMessage = displayedChannelMessages
        .filter { !it.shadowed }
        .filter { it.parentId == null || it.showInChannel }
        .filter { if (ignoreSystemMessages) it.type != "system" else true }
        .maxByOrNull { it.createdLocallyAt ?: it.createdAt ?: Date(0) }
        ?: return null

    return latestMessage.createdLocallyAt ?: latestMessage.createdAt
}

fun userNameOf(name: String): UserName = UserName(name)

var messageFilterProvider: MessageFilter? = null
