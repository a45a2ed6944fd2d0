/*
 * Builds the poll callbacks for the poll UI. Each returns a lambda that captures the controller
 * and poll state and forwards the user's input, with the state's message and poll, to the matching
 * controller call. The message and poll are read when the lambda runs.
 */
package chat.poll.ui

import io.getstream.chat.android.models.Option
import io.getstream.chat.android.models.Vote
import app.chat.flow2.ControllerHolder
import pollstate.PollState

internal fun onAddAnswer(
    pollActions: ControllerHolder,
    pollState: PollState,
): (String) -> Unit = { newAnswer ->
    pollActions.submitAnswer(pollState.message, pollState.poll, newAnswer)
}

internal fun onOptionSelected(
    pollActions: ControllerHolder,
    pollState: PollState,
): (Option) -> Unit = { option ->
    pollActions.selectOption(pollState.message, pollState.poll, option)
}

internal fun onClearVote(
    pollActions: ControllerHolder,
    pollState: PollState,
): (Vote) -> Unit = { vote ->
    pollActions.removeVote(pollState.message, pollState.poll, vote)
}
