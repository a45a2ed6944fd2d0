/*
 * Builds a suspend lambda that, once invoked, resolves a WatchDependency from the ChatClient,
 * reads its user-presence setting and sends a watch query for one channel. A channel resolver is
 * created first. The dependency is then taken either from a registered factory or from a
 * registered plugin, chosen by how ResolverOwner relates to ChatFactory and PluginBase. The plugin
 * path also requires the client's initialization state to be COMPLETE. No resolution, logging or
 * querying happens when watchChannel is called, only when the returned lambda runs, so every
 * failure surfaces there as an exception.
 */
package app.paging

import io.getstream.chat.android.client.ChatClient
import app.chat.query.MessageListQuery
import app.chat.support.DependencyResolution
import channelid.ChannelIdParser
import coroutines.ComposeScope
import factory.ChatFactory
import io.getstream.chat.android.models.InitializationState
import logging.LogConfig
import logging.LogLevel
import plugin.ResolverOwner
import pluginconfig.WatchDependency
import reflection.TypeUtils
import resolver.PluginBase

/**
 * Returns the suspend lambda itself rather than its result, so callers decide when the query runs
 * and receive whatever queryChannel returns.
 */
internal fun ChatClient.watchChannel(
  scope: ComposeScope,
  channelId: String,
  messageLimit: Int,
) = suspend {
  val channelResolver = DependencyResolution.createResolver(this@watchChannel, scope)
  if (LogConfig.validator.isLoggable(LogLevel.DEBUG, "Chat:Client")) {
    LogConfig.writer.log(
      LogLevel.DEBUG,
      "Chat:Client",
      "[resolveDependency] DR: ${ResolverOwner::class.simpleName}, T: ${WatchDependency::class.simpleName}",
      null,
    )
  }
  // Branches are checked in order, so if ResolverOwner were a subtype of both ChatFactory and
  // PluginBase the factory path would win; matching neither throws IllegalStateException.
  val dependency = when {
    TypeUtils.isSubTypeOf(ResolverOwner::class, ChatFactory::class) -> {
      if (LogConfig.validator.isLoggable(LogLevel.VERBOSE, "Chat:Client")) {
        LogConfig.writer.log(
          LogLevel.VERBOSE,
          "Chat:Client",
          "[resolveFactoryDependency] F: ${ResolverOwner::class.simpleName}, T: ${WatchDependency::class.simpleName}",
          null,
        )
      }
      // Takes the first registered factory that is a ResolverOwner; none found, or a null from
      // resolve, throws IllegalStateException with the shown message.
      val factory = checkNotNull(
        factories.firstOrNull { it is ResolverOwner }
      ) {
        "Factory '${ResolverOwner::class.qualifiedName}' was not found. Did you init it within ChatClient?"
      }
      checkNotNull(factory.resolve(WatchDependency::class)) {
        "Dependency '${WatchDependency::class.qualifiedName}' was not resolved by factory '${ResolverOwner::class.qualifiedName}'"
      }
    }

    TypeUtils.isSubTypeOf(ResolverOwner::class, PluginBase::class) -> {
      if (LogConfig.validator.isLoggable(LogLevel.VERBOSE, "Chat:Client")) {
        LogConfig.writer.log(
          LogLevel.VERBOSE,
          "Chat:Client",
          "[resolvePluginDependency] P: ${ResolverOwner::class.simpleName}, T: ${WatchDependency::class.simpleName}",
          null,
        )
      }
      // Any state other than COMPLETE is logged at ERROR level and then rejected by error(),
      // before any plugin is looked up.
      val initializationState = initializationState()
      if (initializationState != InitializationState.COMPLETE) {
        if (LogConfig.validator.isLoggable(LogLevel.ERROR, "Chat:Client")) {
          LogConfig.writer.log(
            LogLevel.ERROR,
            "Chat:Client",
            "[resolvePluginDependency] failed (initializationState is not COMPLETE): $initializationState ",
            null,
          )
        }
        error("ChatClient::connectUser() must be called before resolving any dependency")
      }
      // As in the factory branch, the first matching plugin is used and a missing plugin or null
      // resolution throws IllegalStateException.
      val dependencyResolver = checkNotNull(
        plugins.firstOrNull { it is ResolverOwner }
      ) {
        "Plugin '${ResolverOwner::class.qualifiedName}' was not found. Did you init it within ChatClient?"
      }
      checkNotNull(dependencyResolver.resolve(WatchDependency::class)) {
        "Dependency '${WatchDependency::class.qualifiedName}' was not resolved by plugin '${ResolverOwner::class.qualifiedName}'"
      }
    }

    else -> error("Unsupported dependency resolver: ${ResolverOwner::class}")
  } as WatchDependency
  // The cast after the when block throws ClassCastException if the resolved object is not a
  // WatchDependency.
  val userPresence = dependency.userPresence
  val logger = channelResolver.logger
  if (logger.validator.isLoggable(LogLevel.DEBUG, logger.tag)) {
    logger.writer.log(
      LogLevel.DEBUG,
      logger.tag,
      "[watchChannel] cid: $channelId, messageLimit: $messageLimit, userPresence: $userPresence",
      null,
    )
  }

  // The cid is split into its channel type and channel id.
  val (channelType, id) = ChannelIdParser.parse(channelId)
  // The user-presence value goes into the request, and apply then sets shouldRefresh to false and
  // isWatchChannel to true before the query is sent.
  val request = MessageListQuery(messageLimit).toWatchRequest(userPresence).apply {
    shouldRefresh = false
    isWatchChannel = true
  }
  channelResolver.queryChannel(channelType, id, request)
}
