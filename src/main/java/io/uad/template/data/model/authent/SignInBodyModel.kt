/*
 * Sign-in request body pairing credentials with culture and app details; appname and osname have
 * fixed defaults, so callers supply the other five fields.
 */
package io.uad.template.data.model.authent

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SignInBodyModel(
    val userid: String,
    val password: String,
    val login: String,
    @SerialName("cultureid") val cultureid: String,
    @SerialName("appname") val appname: String = "FACQPRO",
    @SerialName("osname") val osname: String = "android",
    @SerialName("appversion") val appversion: String,
)
