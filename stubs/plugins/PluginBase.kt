// Stands in for the Stream Chat SDK's Plugin (io.getstream.chat.android.client.plugin.Plugin, not
// served), under the name the tree's SDK code uses: the hooks the chat client runs around its calls,
// as the tree's app/chat hook files (DoOnStartContinuation.kt, DoOnResultContinuation.kt,
// HideChannelDispatcher.kt, TypingEventContinuation.java) call them. The app builds its client without plugins.
package plugins

import io.getstream.chat.android.client.api.models.QueryChannelsRequest
import io.getstream.chat.android.models.Message
import io.getstream.result.Result
import java.util.Date

interface PluginBase {
    suspend fun onQueryChannelsRequest(request: QueryChannelsRequest)

    suspend fun onUpdateMessageRequest(message: Message)

    suspend fun onDeleteMessageResult(messageId: String, result: Result<Message>)

    suspend fun onDeleteMessageForMeResult(messageId: String, result: Result<Message>)

    suspend fun onGetMessageResult(messageId: String, result: Result<Message>)

    suspend fun onHideChannel(result: Result<*>, channelType: String, channelId: String, clearHistory: Boolean)

    /** A typing event ("typing.start" or "typing.stop") the user sends in a channel; gives back what the hook lambda returns. */
    fun sendEvent(eventType: String, channelType: String, channelId: String, extraData: Map<*, *>, createdAt: Date): Any
}
