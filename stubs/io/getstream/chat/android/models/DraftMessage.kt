// Stands in for io.getstream.chat.android.models.DraftMessage and Location of the Stream Chat SDK
// (not served here): a message draft of a channel or thread, and a user's shared live location
// (its channel, message and when it ends), with the members the tree's app/drafts/DraftRepository.kt
// and app/chat/ui3/MessageFilters.kt read.
package io.getstream.chat.android.models

import java.util.Date

data class DraftMessage(val cid: String = "", val parentId: String? = null)

data class Location(val userId: String = "", val messageId: String = "", val endAt: Date? = null, val cid: String = "")
