/*
 * Runs one of two suspend actions for MessagingViewModel, chosen by mode. Mode 0 posts
 * ChannelsScreenArgs for channelId to navigationEvents. Any other mode loads channelId through the
 * repository and moves uiState from Loading to Content.
 */
package app.channels

import androidx.lifecycle.viewModelScope
import app.anim.u3_2
import io.uad.template.presentation.screens.main.ChannelsScreenArgs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import model.ChannelInfo
import result.Failure
import result.Success
import screenstate.Content
import screenstate.Loading

/**
 * Coroutine blocks run for [MessagingViewModel]: mode 0 sends the channels screen arguments,
 * any other mode loads the data for [channelId] and updates the UI state.
 */
class ChannelsLoader(
    private val viewModel: MessagingViewModel,
    private val channelId: String,
    private val mode: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> {
                val args = ChannelsScreenArgs(channelId)
                viewModel.navigationEvents.send(args)
            }
            else -> {
                val state = viewModel.uiState
                state.value = Loading
                // load suspends, and uiState stays Loading until it returns. An outcome that is
                // neither Success nor Failure leaves the state at Loading.
                val outcome = viewModel.repository.load(channelId)
                if (outcome is Success<*>) {
                    val data = outcome.data as ChannelInfo
                    // The u3_2 block is launched on the view model's dispatcher and is not
                    // awaited, so Content is set right away, not after that block finishes.
                    viewModel.viewModelScope.launch(viewModel.dispatcher, block = u3_2(viewModel, data, null, 13))
                    state.value = Content(ChannelsContent)
                }
                if (outcome is Failure) {
                    state.value = Content(ChannelsContent)
                }
            }
        }
    }
}
