package app.chat.flow2

import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.Option
import io.getstream.chat.android.models.Poll
import io.getstream.chat.android.models.Vote
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The message list's poll actions that chat/poll/ui/PollCallbacks calls: the user's free-text answer,
 * an option's vote and its removal, each sent to the chat server, then onUpdated (the list reloads).
 */
class ControllerHolder(private val client: ChatClient, private val scope: CoroutineScope, private val onUpdated: suspend () -> Unit) {
    /** The message list these actions work on: whether it shows a thread (app/chat/flow2/CombineContinuation.java's kind 0 then takes the thread's state). */
    @JvmField val viewModel = ThreadMode()

    fun submitAnswer(message: Message, poll: Poll, answer: String) = run { client.castPollAnswer(message.id, poll.id, answer).await() }

    fun selectOption(message: Message, poll: Poll, option: Option) = run { client.castPollVote(message.id, poll.id, option).await() }

    fun removeVote(message: Message, poll: Poll, vote: Vote) = run { client.removePollVote(message.id, poll.id, vote).await() }

    private fun run(call: suspend () -> Unit) {
        scope.launch { call(); onUpdated() }
    }
}

/** Whether a message list shows a thread ([enabled]) rather than its channel. */
class ThreadMode {
    @JvmField var enabled = false

    fun isEnabled(): Boolean = enabled
}
