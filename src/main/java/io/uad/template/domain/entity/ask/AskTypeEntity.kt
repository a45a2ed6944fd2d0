/*
 * A serializable record holding a name, a type identifier string and an integer order.
 */
package io.uad.template.domain.entity.ask

import kotlinx.serialization.Serializable

@Serializable
data class AskTypeEntity(
    val name : String,
    val typeId : String,
    val order : Int,
)
