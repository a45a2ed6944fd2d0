/*
 * Before a queryChannels or updateMessage request starts, hands the request to each ChatClient
 * plugin in turn, logging the plugin's qualified class name first. Each callback must return
 * before the next plugin is called.
 */
package app.chat

import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.client.api.models.QueryChannelsRequest

internal suspend fun ChatClient.doOnStartQueryChannels(request: QueryChannelsRequest) {
    plugins.forEach {
        val taggedLogger = logger
        taggedLogger.v { "[queryChannels] #doOnStart; plugin: ${it::class.qualifiedName}" }
        it.onQueryChannelsRequest(request)
    }
}

internal suspend fun ChatClient.doOnStartUpdateMessage(message: Message) {
    plugins.forEach {
        val taggedLogger = logger
        taggedLogger.v { "[updateMessage] #doOnStart; plugin: ${it::class.qualifiedName}" }
        it.onUpdateMessageRequest(message)
    }
}
