/*
 * Request body holding an optional culture identifier, serialized under the key cultureid.
 */
package io.uad.template.data.model.ask

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class AskTypeBodyModel(
    @SerialName("cultureid") val cultureId: String? = null
)
