package io.uad.template.domain.entity.ask

import api.Status
import kotlinx.serialization.Serializable

/**
 * Serialization requires Status itself to be serializable.
 */
@Serializable
data class AskRequestResponseEntity(
    val status : Status,
    val message : String
)
