/*
 * Carries serialized string tables, one key-to-text map per language field, FR and NL.
 */
package io.uad.template.data.model.strings

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import model.DataModel

@Serializable
data class StringsModel(
    @SerialName("FR")
    val fr: Map<String, String>,
    @SerialName("NL")
    val nl: Map<String, String>
) : DataModel
