package app.chat.ui3

import java.util.Date

/**
 * What app/chat/ui3/MessageFilters.kt filters a channel's state by: the channel's cid (its live
 * locations), the clock (pins ending) and the date messages must be newer than (null: all);
 * app/chat/ui3/PinnedMessageMapper.kt reads the cid's type and id ("type:id").
 */
class FilterContext(val cid: String, val now: () -> Long, val messagesSince: Date?) {
    val channelType: String get() = cid.substringBefore(':')
    val channelId: String get() = cid.substringAfter(':')
}
