/*
 * Declares a serializable singleton, with no fields, that implements NavArgs.
 */
package io.uad.template.presentation.screens.mycard

import kotlinx.serialization.Serializable
import navigation.NavArgs

@Serializable
object MyCardScreenScreenArgs: NavArgs
