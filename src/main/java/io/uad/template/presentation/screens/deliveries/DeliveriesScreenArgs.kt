/*
 * Serializable object with no fields that also implements NamedNavArgs for the deliveries screen.
 */
package io.uad.template.presentation.screens.deliveries

import kotlinx.serialization.Serializable
import navigation.NamedNavArgs

@Serializable
object DeliveriesScreenArgs : NamedNavArgs
