/*
 * Pairs a value with a timestamp, which defaults to the current epoch milliseconds at
 * construction.
 */
package io.uad.template.domain.core

import kotlinx.serialization.Serializable

@Serializable
data class DatedData<D>(
    val data : D,
    val timestamp : Long = kotlinx.datetime.Clock.System.now().toEpochMilliseconds()
)
