package app.chat

import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Message
import logging.LogLevel
import io.getstream.result.Result

/**
 * Plugins run one at a time in list order, and each is awaited before the next. An exception from
 * one plugin skips the rest and reaches the caller.
 */
internal suspend fun ChatClient.doOnResultDeleteMessage(messageId: String, result: Result<Message>) {
    plugins.forEach {
        val taggedLogger = logger
        // The loggable check comes first, so the message with the plugin's class name is only
        // built when verbose logging is on. An anonymous plugin class has a null qualifiedName and
        // logs as "null".
        if (taggedLogger.validator.isLoggable(LogLevel.VERBOSE, taggedLogger.tag)) {
            taggedLogger.delegate.log(
                LogLevel.VERBOSE,
                taggedLogger.tag,
                "[deleteMessage] #doOnResult; plugin: ${it::class.qualifiedName}",
                null,
            )
        }
        it.onDeleteMessageResult(messageId, result)
    }
}

internal suspend fun ChatClient.doOnResultDeleteMessageForMe(messageId: String, result: Result<Message>) {
    plugins.forEach {
        val taggedLogger = logger
        if (taggedLogger.validator.isLoggable(LogLevel.VERBOSE, taggedLogger.tag)) {
            taggedLogger.delegate.log(
                LogLevel.VERBOSE,
                taggedLogger.tag,
                "[deleteMessageForMe] #doOnResult; plugin: ${it::class.qualifiedName}",
                null,
            )
        }
        it.onDeleteMessageForMeResult(messageId, result)
    }
}

internal suspend fun ChatClient.doOnResultGetMessage(messageId: String, result: Result<Message>) {
    plugins.forEach {
        val taggedLogger = logger
        if (taggedLogger.validator.isLoggable(LogLevel.VERBOSE, taggedLogger.tag)) {
            taggedLogger.delegate.log(
                LogLevel.VERBOSE,
                taggedLogger.tag,
                "[getMessage] #doOnResult; plugin: ${it::class.qualifiedName}",
                null,
            )
        }
    }
}
