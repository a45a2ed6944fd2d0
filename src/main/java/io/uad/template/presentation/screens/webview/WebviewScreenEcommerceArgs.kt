/*
 * Serializable data object with no fields, so its toString prints just its name.
 */
package io.uad.template.presentation.screens.webview

import kotlinx.serialization.Serializable

@Serializable
data object WebviewScreenEcommerceArgs
