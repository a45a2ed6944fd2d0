/*
 * Describes an icon button for the top bar's actions row.
 */
package app.scaffold

import androidx.compose.ui.graphics.vector.ImageVector

data class TopBarAction(
    val icon: ImageVector,
    val contentDescription: String = "Modifier",
    val onClick: () -> Unit
)
