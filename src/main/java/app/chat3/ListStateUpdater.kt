/*
 * Kind 0 stores the list directly in the owner's readUsers. Every other kind launches
 * ChatSuspendTask2 kind 13 with the list in viewModelScope on Constants.defaultDispatcher, so that
 * work ends when the view model is cleared.
 */
package app.chat3

import androidx.lifecycle.viewModelScope
import app.chat.ChatSuspendTask2
import app.chat.flow2.ChannelStateViewModel
import app.events.Constants
import kotlinx.coroutines.launch

class ListStateUpdater(val owner : ChannelStateViewModel, val kind : Int) : Function1<List<Any?>, Unit> {
	override fun invoke(v : List<Any?>) {
		when (kind) {
			0 -> owner.readUsers.value = v
			else -> owner.viewModelScope.launch(Constants.defaultDispatcher, block = ChatSuspendTask2(owner, v, null, 13))
		}
	}
}
