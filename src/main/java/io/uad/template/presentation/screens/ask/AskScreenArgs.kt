/*
 * Serializable singleton with no properties, so it encodes to an empty structure.
 */
package io.uad.template.presentation.screens.ask

import kotlinx.serialization.Serializable

@Serializable
object AskScreenArgs
