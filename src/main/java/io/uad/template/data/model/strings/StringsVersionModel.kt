/*
 * Reads the LastVersionId JSON field into an integer version number.
 */
package io.uad.template.data.model.strings

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StringsVersionModel(
    @SerialName("LastVersionId")
    val version: Int
)
