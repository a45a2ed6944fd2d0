// Stands in for the Stream Chat SDK's offline SyncState (not served here): what the client last synced for a
// user, with the members app/chat4/SizeUtils.kt prints.
package sync

import java.util.Date

data class SyncState(
    val userId: String,
    val activeChannelIds: List<String> = emptyList(),
    val lastSyncedAt: Date? = null,
    val rawLastSyncedAt: String? = null,
    val markedAllReadAt: Date? = null,
)
