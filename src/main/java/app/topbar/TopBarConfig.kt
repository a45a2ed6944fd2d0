/*
 * Pairs an optional composable title with an optional back callback.
 */
package app.topbar

import androidx.compose.runtime.Composable

data class TopBarConfig(
    val getTitle: (@Composable () -> Unit)? = null,
    val onBackAction: (() -> Any?)? = null,
)
