/*
 * Lets kotlinx.serialization read the token payload from the JSON key "CreateChatToken" rather
 * than the property name.
 */
package io.uad.template.data.model.chat

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateChatTokenData(
    @SerialName("CreateChatToken") val createChatToken: CreateChatTokenPayload,
)
