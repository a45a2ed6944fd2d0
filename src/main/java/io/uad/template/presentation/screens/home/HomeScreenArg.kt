/*
 * A data object, so it is serializable and toString prints its name instead of a hash.
 */
package io.uad.template.presentation.screens.home

import kotlinx.serialization.Serializable

@Serializable
data object HomeScreenArg
