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
    fun submitAnswer(message: Message, poll: Poll, answer: String) = run { client.castPollAnswer(message.id, poll.id, answer).await() }

    fun selectOption(message: Message, poll: Poll, option: Option) = run { client.castPollVote(message.id, poll.id, option).await() }

    fun removeVote(message: Message, poll: Poll, vote: Vote) = run { client.removePollVote(message.id, poll.id, vote).await() }

    private fun run(call: suspend () -> Unit) {
        scope.launch { call(); onUpdated() }
    }
}
