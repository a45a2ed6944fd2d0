/*
 * Forwards a delete, delete-for-me or get-message result to each ChatClient plugin in list order,
 * logging that plugin's qualified class name at verbose level just before its callback. The
 * callbacks run one after another inside the suspending caller, so a plugin that throws stops the
 * plugins after it.
 */
package app.chat

import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Message
import io.getstream.result.Result

internal suspend fun ChatClient.doOnResultDeleteMessage(messageId: String, result: Result<Message>) {
    plugins.forEach {
        val taggedLogger = logger
        taggedLogger.v { "[deleteMessage] #doOnResult; plugin: ${it::class.qualifiedName}" }
        it.onDeleteMessageResult(messageId, result)
    }
}

internal suspend fun ChatClient.doOnResultDeleteMessageForMe(messageId: String, result: Result<Message>) {
    plugins.forEach {
        val taggedLogger = logger
        taggedLogger.v { "[deleteMessageForMe] #doOnResult; plugin: ${it::class.qualifiedName}" }
        it.onDeleteMessageForMeResult(messageId, result)
    }
}

internal suspend fun ChatClient.doOnResultGetMessage(messageId: String, result: Result<Message>) {
    plugins.forEach {
        val taggedLogger = logger
        taggedLogger.v { "[getMessage] #doOnResult; plugin: ${it::class.qualifiedName}" }
        it.onGetMessageResult(messageId, result)
    }
}
