package app.chat.filters

import io.getstream.chat.android.client.api.models.QueryChannelsRequest
import io.getstream.chat.android.models.Filters
import io.getstream.result.Result
import kotlinx.coroutines.CoroutineScope
import state.Loaded
import kotlin.coroutines.Continuation

/**
 * Loads the user's messaging channels for [vm]: kind 2 the next page after those loaded, any
 * other kind the first page again. [completion] is the continuation a caller may resume after.
 */
class FilterLoadingCoroutine(
    private val vm: FilterViewModel,
    private val completion: Continuation<Unit>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val user = vm.chatClient.getCurrentUser() ?: return
        val loaded = if (kind == 2) vm.loadState.value?.channels.orEmpty() else emptyList()
        val filter = Filters.and(Filters.eq("type", "messaging"), Filters.`in`("members", listOf(user.id)))
        val result = vm.chatClient.queryChannels(QueryChannelsRequest(filter, loaded.size, 30)).await()
        if (result is Result.Success) vm.state.value = Loaded(loaded + result.value)
        completion?.resumeWith(kotlin.Result.success(Unit))
    }
}
