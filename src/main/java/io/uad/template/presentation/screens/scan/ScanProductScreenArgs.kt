/*
 * Declares a serializable singleton with no fields and no NavArgs supertype.
 */
package io.uad.template.presentation.screens.scan

import kotlinx.serialization.Serializable

@Serializable
object ScanProductScreenArgs
