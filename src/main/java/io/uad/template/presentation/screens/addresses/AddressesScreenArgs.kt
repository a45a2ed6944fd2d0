/*
 * Serializable navigation arguments for the addresses screen; the back option defaults to false.
 */
package io.uad.template.presentation.screens.addresses

import kotlinx.serialization.Serializable

@Serializable
data class AddressesScreenArgs(val canGoBackWhenNoHistory: Boolean = false)
