/*
 * Filters chat data for one channel using values read from a FilterContext, with `kind` choosing
 * the filter. Kind 0 keeps locations whose cid matches. Kind 1 tests one message for being pinned,
 * not deleted and not expired. Every other kind keeps messages newer than messagesSince and
 * indexes them by id.
 */
package app.chat.ui3

import app.chat.messages.isNewerThan
import app.chat.state.isDeleted
import io.getstream.chat.android.models.Location
import io.getstream.chat.android.models.Message

class MessageFilters(val channelState : FilterContext, val kind : Int) : Function1<Any?, Any?> {
	override fun invoke(v : Any?) : Any? {
		return when (kind) {
			0 -> (v as List<Location>).filter { it.cid == channelState.cid }
			1 -> {
				val message = v as Message
				val now = channelState.now
				if (message.pinned && !message.isDeleted()) {
					val pinExpires = message.pinExpires
					// A pin without an expiry never lapses. One whose expiry equals now() still
					// counts.
					pinExpires == null || pinExpires.time >= now()
				} else {
					false
				}
			}
			2 -> (v as List<Message>).filter { message ->
				val date = channelState.messagesSince
				// A null messagesSince keeps every message. With associateBy, a later message with
				// a duplicate id replaces an earlier one.
				date == null || message.isNewerThan(date)
			}.associateBy { it.id }
			else -> (v as List<Message>).filter { message ->
				val date = channelState.messagesSince
				date == null || message.isNewerThan(date)
			}.associateBy { it.id }
		}
	}
}
