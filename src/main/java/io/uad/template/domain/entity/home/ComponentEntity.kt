/*
 * Serializable home item with a title, an image URL and an optional url that defaults to null.
 */
package io.uad.template.domain.entity.home

import kotlinx.serialization.Serializable

@Serializable
data class ComponentEntity(
    val title: String,
    val imageUrl: String,
    val url: String? = null,
)
