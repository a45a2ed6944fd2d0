/*
 * A serializable body for an ask request that carries contact details, the request text and
 * pictures, plus culture, app and OS identifiers.
 */
package io.uad.template.data.model.ask

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AskRequestBodyModel(
    @SerialName("uid") val uid: String,
    @SerialName("cultureid") val cultureid: String,
    @SerialName("key") val key: String,
    @SerialName("type") val type: String,
    @SerialName("email") val email: String,
    @SerialName("tel") val tel: String,
    @SerialName("request") val request: String,
    @SerialName("picturesAmount") val picturesAmount: Int,
    @SerialName("pictures") val pictures: List<String>,
    @SerialName("osname") val osname: String,
    @SerialName("status") val status: String = "END",
    @SerialName("appname") val appname: String = "DEMOAPP",
    @SerialName("appversion") val appversion: String,
)
