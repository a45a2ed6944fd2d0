/*
 * Builds a display title for a chat channel. It uses the channel's own name when that is
 * non-empty, otherwise up to two other members' names, otherwise a lone member's name, otherwise a
 * fallback string.
 */
package app.chat.ui7

import android.content.Context
import be.facq.pro.R
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.User

public class ChannelNameFormatter(public val context: Context) {

    public fun getChannelTitle(channel: Channel, currentUser: User?): String {
        return channel.name.takeIf { it.isNotEmpty() } ?: run {
            val members = channel.members
                .filter { it.user.id != currentUser?.id }
                .map { it.user }

            when {
                // Example: other members with ids b, d and a are joined in the order a, b, using
                // their names. With five other members, the plus-more string gets that joined pair
                // and the count 3.
                members.isNotEmpty() -> members
                    .sortedWith(compareBy(User::id))
                    .take(2)
                    .joinToString {
                        it.name
                    }
                    .let { if (members.size > 2) context.getString(R.string.stream_ui_channel_list_untitled_channel_plus_more, it, members.size - 2) else it }
                // This case is reached only when no member differs from currentUser, so a channel
                // whose single member is that user shows its own name.
                channel.members.size == 1 -> channel.members.first().user.name
                else -> null
            } ?: context.getString(R.string.stream_ui_channel_list_untitled_channel)
        }
    }
}
