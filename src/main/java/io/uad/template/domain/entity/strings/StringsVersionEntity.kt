/*
 * Serializable wrapper that carries a single integer version for the strings.
 */
package io.uad.template.domain.entity.strings

import kotlinx.serialization.Serializable

@Serializable
data class StringsVersionEntity(
    val version: Int,
)
