/*
 * Turns a loaded input into a stream for the collector, with the kind choosing the source. Kind 0
 * gathers channel data and view-model settings into one array and hands it, with the view model
 * and a channel built from the state, to a combining call whose results are all forwarded. Any
 * other kind forwards either the thread list state or the message list state as a whole.
 */
package app.chat.viewmodel2

import app.chat.ChannelState
import messages.LoadState
import messages.LoadStateMessage
import app.messages2.MessageSelection
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class ChatLoadAction(
    val kind: Int,
    val viewModel: ChatViewModel,
) {

    suspend fun invokeSuspend(p0: FlowCollector<Any?>, p1: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 requires p1 to be a ChannelState; any other input throws
                // ClassCastException.
                val channelState = p1 as ChannelState
                val channel = channelState.toChannel()
                // There are fourteen sources. The selected messages are read from the current
                // selection once, here, as a plain value and not as a stream.
                val array = arrayOf(
                    channelState.messages,
                    channelState.reads,
                    viewModel.systemMessagesVisible,
                    viewModel.dateSeparatorMode,
                    viewModel.deletedMessagesVisibility,
                    viewModel.footerVisibility,
                    viewModel.groupingMode,
                    viewModel.typingUsers,
                    viewModel.focusedMessage,
                    channelState.newestLoaded,
                    viewModel.unreadLabel,
                    channelState.members,
                    channelState.oldestLoaded,
                    (viewModel.messageSelection.value as MessageSelection).selectedMessages
                )
                // Merges all sources that shape the message list of this channel
                val collectLatest = r10.n_2.j(
                    r10.o0_2(
                        array,
                        viewModel,
                        channel,
                        1
                    )
                )
                p0.emitAll(collectLatest)
            }

            else -> {
                val messageState = if ((p1 as LoadState) is LoadStateMessage) {
                    viewModel.threadListState
                } else {
                    viewModel.messageListState
                }
                p0.emitAll(messageState)
            }
        }
    }
}
