/*
 * A serializable response type with no properties, so no fields are decoded into it.
 */
package io.uad.template.data.model.ask

import kotlinx.serialization.Serializable

@Serializable
class AskRequestResponseModel
