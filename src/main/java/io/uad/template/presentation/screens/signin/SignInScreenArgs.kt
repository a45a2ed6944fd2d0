/*
 * Serializable NavArgs holding two flags, both false when a caller omits them.
 */
package io.uad.template.presentation.screens.signin

import kotlinx.serialization.Serializable
import navigation.NavArgs

@Serializable
data class SignInScreenArgs(
    val finishToHome: Boolean = false,
    val disconnect: Boolean = false,
) : NavArgs
