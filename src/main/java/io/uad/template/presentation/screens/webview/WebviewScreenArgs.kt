/*
 * Serializable NavArgs where only url is required; analyticsScreen defaults to null and both flags
 * to false unless given.
 */
package io.uad.template.presentation.screens.webview

import kotlinx.serialization.Serializable
import navigation.NavArgs

@Serializable
data class WebviewScreenArgs(
    val url: String,
    val analyticsScreen: String? = null,
    val enableLandscapeMode: Boolean = false,
    val shouldBeConnected: Boolean = false,
) : NavArgs
