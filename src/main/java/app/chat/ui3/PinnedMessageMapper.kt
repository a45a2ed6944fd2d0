/*
 * Derives channel views from maps, with `kind` choosing the derivation. Kind 0 keeps the map's
 * messages that are pinned, not deleted and have no expiry or one at or after now(), then applies
 * read receipts from the second map. Other kinds return channel data, preferring the users map's
 * copy of the creator.
 */
package app.chat.ui3

import app.chat.messages.updateWithReadReceipts
import app.chat.state.isDeleted
import io.getstream.chat.android.models.ChannelData
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User

class PinnedMessageMapper(val channelState : FilterContext, val kind : Int) : Function2<Any?, Any?, Any?> {
	override fun invoke(a : Any?, b : Any?) : Any? {
		return when (kind) {
			0 -> ((a as Map<*, *>).values as Collection<Message>).filter { message ->
				val now = channelState.now
				if (message.pinned && !message.isDeleted()) {
					val pinExpires = message.pinExpires
					pinExpires == null || pinExpires.time >= now()
				} else {
					false
				}
			}.updateWithReadReceipts(b as Map<*, *>)
			else -> {
				var data = a as ChannelData?
				val users = b as Map<*, *>
				// With no data given, a fresh ChannelData is built from channelState's id and
				// type. Data whose creator is absent from the users map is returned unchanged.
				if (data == null) {
					data = ChannelData(channelState.channelId, channelState.channelType)
				} else if (users.containsKey(data.createdBy.id)) {
					// Prefer the up-to-date user object for the channel creator
					val user = users[data.createdBy.id] as User?
					data = data.copy(createdBy = user ?: data.createdBy)
				}
				data
			}
		}
	}
}
