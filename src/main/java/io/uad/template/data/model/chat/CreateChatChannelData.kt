/*
 * Lets kotlinx.serialization read the channel-creation payload from the JSON key
 * "CreateChatChannel" rather than the property name.
 */
package io.uad.template.data.model.chat

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateChatChannelData(
    @SerialName("CreateChatChannel") val createChatChannel: CreateChatChannelPayload,
)
