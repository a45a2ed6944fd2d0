/*
 * Serializable set of five string fields written under lowercase JSON names; the short constructor
 * needs only uid, culture id and app version.
 */
package io.uad.template.data.model.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default value, so decoding fails if any key is absent.
 */
@Serializable
data class GetPurchasedCardBodyModel(
    val uid: String,
    @SerialName("cultureid")
    val cultureid: String,
    @SerialName("appname")
    val appname: String,
    @SerialName("osname")
    val osname: String,
    @SerialName("appversion")
    val appversion: String
) {
    // App and OS names are fixed for this client.
    constructor(uid: String, cultureid: String, appversion: String) :
        this(uid, cultureid, "FACQPRO", "android", appversion)
}
