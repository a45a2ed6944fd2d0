/*
 * Runs after a hide-channel call completes. It walks the client's plugins in list order, logs each
 * plugin's class name at verbose level, and then hands the result together with the channel type,
 * id and clear-history flag to that plugin's onHideChannel.
 */
package app.chat

import io.getstream.chat.android.client.ChatClient
import io.getstream.result.Result as StreamResult

// Forwards the hide-channel result to every plugin of the client.
class HideChannelDispatcher(
    private val chatClient: ChatClient,
    private val channelTypeArg: String,
    private val channelIdArg: String,
    private val clearHistoryArg: Boolean,
) : suspend (StreamResult<*>) -> Unit {

    override suspend fun invoke(result: StreamResult<*>) {
        for (plugin in chatClient.plugins) {
            val taggedLogger = chatClient.logger()
            taggedLogger.v { "[hideChannel] #doOnResult; plugin: ${plugin::class.qualifiedName}" }
            plugin.onHideChannel(result, channelTypeArg, channelIdArg, clearHistoryArg)
        }
    }
}
