package merging

import io.getstream.chat.android.models.Message
import java.util.Date

/**
 * Merges a channel's messages with its read markers: each message with the ids of the users who
 * read the channel at or after it was created.
 */
object StateMerger : suspend (List<Message>, Map<String, Date>) -> List<Pair<Message, List<String>>> {
    override suspend fun invoke(messages: List<Message>, readMarkers: Map<String, Date>): List<Pair<Message, List<String>>> =
        messages.map { message ->
            val created = message.createdAt
            message to readMarkers.filter { (_, read) -> created != null && !read.before(created) }.keys.toList()
        }
}
