/*
 * Stateless serializable singleton that implements ScreenArgs for the locale-choice screen.
 */
package io.uad.template.presentation.screens.locale

import kotlinx.serialization.Serializable
import screenargs.ScreenArgs

@Serializable
object ChooseLocaleScreenArgs : ScreenArgs
