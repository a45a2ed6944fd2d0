/*
 * Outermost token-creation response shape, which nests the token data under a JSON field "data"
 * that must be present.
 */
package io.uad.template.data.model.chat

import kotlinx.serialization.Serializable

@Serializable
data class CreateChatTokenResponse(
    val data: CreateChatTokenData,
)
