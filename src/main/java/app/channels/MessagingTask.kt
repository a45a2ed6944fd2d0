/*
 * Runs one of the messaging view model's jobs, chosen by variant, on the view model's dispatcher.
 * Each job writes its result into the view model's state flow (cast to a mutable one), so
 * observers move between logged out, empty and ready. The create job only refreshes the
 * navigator's list when the backend reports success.
 */
package app.channels

import app.chat6.ChatChannelEntity
import app.chat6.ChatTokenEntity
import app.chat8.ChatTokenSync
import app.errors.Success
import app.errors.UnAuthorizedError
import io.getstream.chat.android.models.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import state.MessagingEmpty
import state.MessagingLoggedOut
import state.MessagingReady
import state.MessagingState
import kotlin.coroutines.Continuation

/**
 * The messaging view model's jobs, by variant: 1 reaches the chat (the chat token from the
 * backend, the client connected as the user, the user's channels), 2 logs out (UserFetcher clears the session), 3 creates a new
 * conversation named name (CreateChatChannel) and shows it in the list.
 */
class MessagingTask @JvmOverloads constructor(
    private val viewModel: MessagingViewModel,
    private val completion: Continuation<*>?,
    private val variant: Int,
    private val name: String = "",
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val state = viewModel.stateSource as kotlinx.coroutines.flow.MutableStateFlow<MessagingState>
        withContext(viewModel.dispatcher) {
            when (variant) {
                1 -> {
                    // With no login value there is no user to connect as, so the state becomes
                    // logged out and the backend is never called.
                    val login = viewModel.loginFlow.value as String? ?: return@withContext run { state.value = MessagingLoggedOut }
                    val answer = viewModel.repository.syncChat()
                    // The token counts only when the answer is a Success carrying a
                    // ChatTokenEntity whose success flag is set; any other answer leaves it null.
                    val token = ((answer as? Success)?.data as? ChatTokenEntity)?.takeIf { it.success }?.token
                    state.value = when {
                        // This is checked first, so an unauthorized answer logs out instead of
                        // showing the empty state.
                        answer is UnAuthorizedError -> MessagingLoggedOut
                        token == null -> MessagingEmpty
                        !viewModel.navigator.connect(User(ChatTokenSync.getCacheKey(), login), token) -> MessagingEmpty
                        else -> MessagingReady.also { viewModel.navigator.refresh() }
                    }
                }
                2 -> {
                    viewModel.events.fetchUser()
                    // The logged-out state is set only after the disconnect has completed.
                    viewModel.navigator.client.disconnect(false).await()
                    state.value = MessagingLoggedOut
                }
                else -> {
                    val answer = viewModel.repository.sendMessage(name)
                    if (((answer as? Success)?.data as? ChatChannelEntity)?.success == true) viewModel.navigator.refresh()
                }
            }
        }
    }
}
