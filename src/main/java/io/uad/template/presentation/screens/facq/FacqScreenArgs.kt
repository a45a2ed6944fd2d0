/*
 * One Boolean argument that is false unless set; kotlinx.serialization omits default values from
 * output by default.
 */
package io.uad.template.presentation.screens.facq

import kotlinx.serialization.Serializable

@Serializable
data class FacqScreenArgs(
    val canGoBackWhenNoHistory: Boolean = false,
)
