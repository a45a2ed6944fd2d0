/*
 * Outermost channel-creation response shape, which nests the channel data under a JSON field
 * "data" that must be present.
 */
package io.uad.template.data.model.chat

import kotlinx.serialization.Serializable

@Serializable
data class CreateChatChannelResponse(
    val data: CreateChatChannelData,
)
