/*
 * Checks a channel key, splits it into type and id, and resolves a channel through the registry
 * built from the client. It then either loads the channel's messages or runs a query for older
 * ones. Both functions stop early on an invalid key. loadBefore also logs at INFO when allowed and
 * sets the loadingOlder flag before it runs the query.
 */
package app.paging

import app.channel.PaginationDirection
import app.channel.Resolver
import app.channel.resolverRegistry
import io.getstream.chat.android.client.ChatClient
import app.logging.LogPriority
import app.result.Failure
import app.result.Result
import app.result.Success
import app.validation.splitChannelKey
import app.validation.validateChannelKey

suspend fun loadChannelMessages(channelKey: String, client: ChatClient, limit: Int): Result<*> {
    val validation = validateChannelKey(channelKey)
    val (type, id) = when (validation) {
        is Success -> splitChannelKey(channelKey)
        // Re-wrap the failure so its value is passed on unchanged.
        is Failure -> return Failure(validation.value)
    }
    val channel: Resolver = resolverRegistry(client).resolve(type, id)
    return channel.loadMessages(limit, true)
}

suspend fun loadBefore(channelKey: String, client: ChatClient, limit: Int): Result<*> {
    val validation = validateChannelKey(channelKey)
    // Unlike loadChannelMessages, the failure is returned as it is, not wrapped again.
    val (type, id) = when (validation) {
        is Success -> splitChannelKey(channelKey)
        is Failure -> return validation
    }
    val channel: Resolver = resolverRegistry(client).resolve(type, id)
    val logger = channel.logger()
    val validator = logger.validator
    val tag = logger.tag
    val priority = LogPriority.INFO
    // The log line is written only when the validator allows INFO for this tag, and messageId is
    // always logged as null.
    if (validator.isLoggable(priority, tag)) {
        logger.delegate.log(priority, tag, "[loadBefore] messageId: null, limit: $limit", null)
    }
    // loadingOlder is set to true before runQuery starts, and the request is a LESS_THAN request
    // of limit items with a null third argument.
    channel.state.loadingOlder.set(true)
    return channel.runQuery("loadBefore", channel.buildRequest(PaginationDirection.LESS_THAN, limit, null))
}
