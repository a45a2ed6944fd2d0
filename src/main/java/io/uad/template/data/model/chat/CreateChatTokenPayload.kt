/*
 * Holds the token-creation result, a success flag and token string; JSON must include both, since
 * neither has a default.
 */
package io.uad.template.data.model.chat

import kotlinx.serialization.Serializable

@Serializable
data class CreateChatTokenPayload(
    val success: Boolean,
    val token: String,
)
