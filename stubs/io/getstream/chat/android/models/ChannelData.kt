// Stands in for io.getstream.chat.android.models.ChannelData of the Stream Chat SDK (not served
// here): a channel's own data (its id, type and the user who created it), with the members the
// tree's app/chat/ui3/PinnedMessageMapper.kt reads.
package io.getstream.chat.android.models

data class ChannelData(val id: String, val type: String, val createdBy: User = User())
