/*
 * Declares a serializable singleton with no fields and no NavArgs supertype.
 */
package io.uad.template.presentation.screens.search

import kotlinx.serialization.Serializable

@Serializable
object SearchScreenArgs
