package io.uad.template.domain.entity.ask

import api.Status as AuthStatus
import kotlinx.serialization.Serializable

/**
 * Serialization requires AuthStatus itself to be serializable.
 */
@Serializable
data class AskRequestResponseEntity(
    val status : AuthStatus,
    val message : String
)
