/*
 * Property-free serializable singleton implementing NamedNavArgs for the ask tab.
 */
package io.uad.template.presentation.screens.main

import kotlinx.serialization.Serializable
import navigation.NamedNavArgs

@Serializable
object AskTabArgs : NamedNavArgs
