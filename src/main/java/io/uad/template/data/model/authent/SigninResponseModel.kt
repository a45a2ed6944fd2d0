/*
 * Sign-in response with nullable UID and CCID defaulting to null, so decoding succeeds when either
 * key is absent.
 */
package io.uad.template.data.model.authent

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SigninResponseModel(
    @SerialName("UID") val uid: String? = null,
    @SerialName("CCID") val ccid: String? = null,
)
