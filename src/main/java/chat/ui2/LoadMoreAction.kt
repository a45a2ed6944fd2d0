/*
 * Handles a load-more request for a filter view model. Position 0 starts another paged load when
 * the client is online, and any other position refreshes instead.
 */
package chat.ui2

import app.chat.filters.FilterLoadingCoroutine
import app.chat.filters.FilterViewModel

import app.time.HttpApiException

import io.getstream.chat.android.models.ConnectionState

import kotlinx.coroutines.launch

import state.Loaded

private class LoadMoreAction(
    val position: Int,
    val vm: FilterViewModel,
) : () -> Unit {
    override fun invoke() {
        when (position) {
            0 -> {
                vm.logger.d { "[loadMore] no args" }
                // When offline, the request is only logged and dropped.
                if (vm.chatClient.clientState.connectionState.value == ConnectionState.Offline) {
                    vm.logger.v { "[loadMore] rejected (client is offline)" }
                } else {
                    // Loading more is allowed only after a load has finished; otherwise it throws
                    // an HTTP exception with code 0.
                    if (vm.loadState.value !is Loaded) {
                        throw HttpApiException(0)
                    }
                    vm.scope.launch(block = FilterLoadingCoroutine(vm, null, 2))
                }
            }

            else -> {
                vm.refresh()
            }
        }
    }
}
