package chat

import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.FilterObject
import io.getstream.chat.android.models.querysort.QuerySorter

/**
 * Describes a query channels call by its filter and sort.
 */
internal data class QueryChannelsSpec(
    val filter: FilterObject,
    val querySort: QuerySorter<Channel>,
) {
    /**
     * It is declared outside the constructor, so equals, hashCode and copy ignore channelIds.
     */
    var channelIds: Set<String> = emptySet()
}
