/*
 * Decodes a response whose required ListMessageType array holds the message type entries.
 */
package io.uad.template.data.model.ask

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AskTypesResponseModel(
    @SerialName("ListMessageType") val listMessageType: List<MessageTypeModel>
)
