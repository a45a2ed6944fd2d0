/*
 * Dispatches one completion callback to one of three behaviours chosen by kind, reading the three
 * captured values as fixed types for each. Kind 1 passes the result on to a callback and logs a
 * failed message load. Kind 0 stores a loaded channel and launches a mention-suggestion fetch. Any
 * other kind merges the result with an earlier one and forwards it while a gate is still open.
 */
package app.navigation

import com.diamondedge.logging.KmLog
import io.getstream.chat.android.models.Channel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import o10.r1_2
import app.chat.support.ErrorUtils
import app.chat.viewmodel2.ChatViewModel
import app.result.CompletionListener
import app.result.CompletionState
import app.scaffold.state.ScaffoldState
import constraints.FetchMentionSuggestions
import logging.LogLevel
import result.Failure
import result.Result
import result.Success
import observable.MutableState
import logger.KmLogHolder
import config.AppLog

// Shared result callback; [kind] selects how the captured values and the result are handled.
class ChannelResultHandler(
    val captured0: Any,
    val captured1: Any,
    val captured2: Any,
    val kind: Int,
) : CompletionListener {
    override fun onResult(result: Result) {
        // The captured values must come in this kind's order and types, or the casts throw.
        when (kind) {
            1 -> {
                val onResult = captured0 as (Result) -> Unit
                val viewModel = captured1 as ChatViewModel
                val messageId = captured2 as String
                // The callback runs for every result, success or failure, before any logging.
                onResult(result)
                if (result is Failure) {
                    val error = result.error
                    val logger = viewModel.taggedLogger()
                    val validator = logger.validator
                    val tag = logger.tag
                    // The message string is built only when ERROR is loggable for this tag.
                    if (validator.isLoggable(LogLevel.ERROR, tag)) {
                        logger.writer.log(
                            LogLevel.ERROR,
                            tag,
                            "Could not load the message with id: $messageId inside channel: ${viewModel.channelId}. " +
                                "Error: ${ErrorUtils.extractCause(error)}. " +
                                "Message: ${error.message}",
                            null,
                        )
                    }
                }
            }
            0 -> {
                val scope = captured0 as CoroutineScope
                val channelState = captured1 as MutableState<Channel?>
                val scaffoldStateForCallback = captured2 as ScaffoldState
                if (result is Success) {
                    // A success that carries null leaves the state unchanged and fetches nothing.
                    val channel = result.getOrNull() as Channel?
                    if (channel != null) {
                        // The state is set before the fetch is launched, so observers see the new
                        // channel first.
                        channelState.value = channel
                        if (AppLog.enabled) KmLog.a(KmLogHolder.log.a, "select channel ${channel.cid}")
                        scope.launch(r1_2.Y) {
                            FetchMentionSuggestions(
                                scaffoldState = scaffoldStateForCallback,
                                channel = channel,
                            ).invoke()
                        }
                    }
                }
            }
            else -> {
                val state = captured0 as CompletionState
                val prev = captured1 as Result
                val downstream = captured2 as CompletionListener
                // Once the gate has completed, nothing is merged and downstream is not called.
                val prevDone = state.gate.isCompleted()
                var merged: Result? = null
                if (!prevDone) {
                    if (result is Success) {
                        // A success is combined with the earlier result, while a failure replaces
                        // it with only the new error.
                        merged = CompletionState.combine(prev, result)
                    } else if (result is Failure) {
                        merged = Failure(result.error)
                    }
                }
                // merged stays null when the gate is done or the result is neither Success nor
                // Failure.
                if (merged != null) downstream.onResult(merged)
            }
        }
    }
}
