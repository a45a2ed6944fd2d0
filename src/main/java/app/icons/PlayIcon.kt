/*
 * Draws the Material filled play-arrow icon, handing the caller's description and modifier
 * straight to the Material3 Icon.
 */
package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The play icon. */
@Composable
fun PlayIcon(modifier: Modifier, contentDescription: String?) {
    Icon(Icons.Filled.PlayArrow, contentDescription, modifier)
}
