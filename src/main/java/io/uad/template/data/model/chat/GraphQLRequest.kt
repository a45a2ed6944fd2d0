/*
 * Serializable request body that holds a single GraphQL query string.
 */
package io.uad.template.data.model.chat

import kotlinx.serialization.Serializable

@Serializable
data class GraphQLRequest(
    val query: String,
)
