/*
 * Describes one message type decoded from capitalized JSON keys; no field has a default, so every
 * key must be present.
 */
package io.uad.template.data.model.ask

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MessageTypeModel(
    @SerialName("Id") val id: Long,
    @SerialName("Name") val name: String,
    @SerialName("TypeId") val typeId: String,
    @SerialName("OrderId") val orderId: Int,
)
