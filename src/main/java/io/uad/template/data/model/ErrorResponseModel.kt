/*
 * A serializable error payload that pairs a status with a message, read from the capitalized
 * Status and Message keys.
 */
package io.uad.template.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import api.Status

@Serializable
data class ErrorResponseModel(
    @SerialName("Status") val status: Status,
    @SerialName("Message") val message: String
)
