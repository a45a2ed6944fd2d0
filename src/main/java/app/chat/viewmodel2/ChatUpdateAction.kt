/*
 * Applies one update to the chat view model, with the kind choosing the work: refresh a channel
 * through the client's channel controller, replace the message list state, or set the current user
 * on the message list or the thread list. A configured instance acts as a template: invoke copies
 * it with a new value and runs the copy, so the template's own value is never read there. Log text
 * is built only when the logger reports that level as loggable.
 */
package app.chat.viewmodel2

import logging.LogLevel
import app.chat.state.ChatState
import app.chat.state.DividerItem
import app.chat.state.MessageItem
import app.chat4.messageSummary
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.User

class ChatUpdateAction(
    val kind: Int,
    val value: Any?,
    val viewModel: ChatViewModel,
) {

    /**
     * Returns a new action with the same kind and view model but the given value; the receiver is
     * left unchanged.
     */
    fun create(value: Any?): ChatUpdateAction {
        return ChatUpdateAction(kind, value, viewModel)
    }

    suspend operator fun invoke(value: Any?) {
        create(value).invokeSuspend()
    }

    suspend fun invokeSuspend() {
        when (kind) {
            0 -> {
                // Kind 0 passes only the channel's type and id to the controller; the Channel
                // object itself is not kept.
                val channel3 = value as Channel
                val chatClient = viewModel.chatClient
                val channelType = channel3.type
                val channelId = channel3.id
                val channelController = chatClient.channelController
                channelController.update(channelType, channelId)
            }

            1 -> {
                val chatState = value as ChatState
                val oV = viewModel.messageListState
                // A new list is accepted only if the current list already has items or the
                // incoming state is loaded. For example, an empty current list with isLoaded false
                // skips to the warning below and leaves the state unchanged.
                if ((!oV.value.items.isEmpty()) || chatState.isLoaded) {
                    val logger2 = viewModel.logger
                    val validator = logger2.validator
                    val str = logger2.tag
                    val debug = LogLevel.DEBUG
                    if (validator.isLoggable(debug, str)) {
                        val logHandler = logger2.delegate
                        val messageItem3 = chatState.items.filterIsInstance<MessageItem>()
                            .firstOrNull()
                        val m_A = messageItem3?.let { messageSummary(it) }
                        val messageItem2 = chatState.items.filterIsInstance<MessageItem>().lastOrNull()
                        val m_A2 = messageItem2?.let { messageSummary(it) }
                        val strate = "[updateMessageList] #messageList; first: $m_A, last: $m_A2"
                        logHandler.log(debug, str, strate, null)
                    }
                    val l = oV.value.items
                    // The last message of the current list is used only in the verbose log.
                    val messageState = l.filterIsInstance<MessageItem>().lastOrNull()
                    val messageState2 = messageState?.message

                    val l2 = chatState.items
                    val messageState3 = l2.filterIsInstance<MessageItem>().lastOrNull()
                    val messageState4 = messageState3?.message
                    val _message = viewModel.lastMessage
                    val l3 = chatState.items
                    // The new-message state is worked out from the newest message in the incoming
                    // list, the view model's remembered lastMessage and the last divider, if there
                    // is one.
                    val dividerItem = l3.lastOrNull { it is DividerItem } as? DividerItem
                    val j = viewModel.getNewMessageState(messageState4, _message, dividerItem)

                    val logger = viewModel.logger
                    val validator2 = logger.validator
                    val str2 = logger.tag
                    val verbose = LogLevel.VERBOSE
                    if (validator2.isLoggable(verbose, str2)) {
                        val logHandler2 = logger.delegate
                        val strate2 = "[updateMessageList] #messageList; oldLastMessage: " +
                            "${messageState2?.text}, newLastMessage: ${messageState4?.text}, " +
                            "newMessageState: $j"
                        logHandler2.log(verbose, str2, strate2, null)
                    }
                    // The stored state is the incoming state with its newMessageState replaced by
                    // the computed value.
                    val chatState3 = chatState.copy(newMessageState = j)
                    viewModel.setMessageListState(chatState3)
                    // lastMessage moves forward only when a new-message state was produced, so a
                    // null result keeps the earlier message for the next comparison.
                    if (j != null) {
                        viewModel.lastMessage = messageState4
                    }
                    return
                }
                val logger3 = viewModel.logger
                val validator3 = logger3.validator
                val str3 = logger3.tag
                val warn = LogLevel.WARN
                if (validator3.isLoggable(warn, str3)) {
                    val logHandler3 = logger3.delegate
                    val ss = "[updateMessageList] #messageList; rejected (N1)"
                    logHandler3.log(warn, str3, ss, null)
                }
            }

            2 -> {
                // The user may be null; a null user is logged with a null id and stored as it is.
                val user3 = value as User?
                val logger4 = viewModel.logger
                val validator4 = logger4.validator
                val debug2 = LogLevel.DEBUG
                val str4 = logger4.tag
                if (validator4.isLoggable(debug2, str4)) {
                    val logHandler4 = logger4.delegate
                    val idA = user3?.id
                    val si = "[updateCurrentUser] #messageList; currentUser.id: $idA"
                    logHandler4.log(debug2, str4, si, null)
                }
                val chatState2 = viewModel.messageListState.value
                val chatState4 = chatState2.copy(currentUser = user3)
                // Message list changes go through setMessageListState, while the thread list below
                // is written to its value directly.
                viewModel.setMessageListState(chatState4)
            }

            else -> {
                val user = value as User?
                val mutableState = viewModel.threadListState
                val chatState5 = mutableState.value
                val chatState6 = chatState5.copy(currentUser = user)
                mutableState.value = chatState6
            }
        }
    }
}
