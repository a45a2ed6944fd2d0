/*
 * Holds the channel-creation result, a success flag and channel ID; JSON must include both, since
 * neither has a default.
 */
package io.uad.template.data.model.chat

import kotlinx.serialization.Serializable

@Serializable
data class CreateChatChannelPayload(
    val success: Boolean,
    val channelId: String,
)
