/*
 * Serializable object holding no data, used as the no-data screen's arguments.
 */
package io.uad.template.presentation.screens.error

import kotlinx.serialization.Serializable

@Serializable
object NoDataScreenArgs
