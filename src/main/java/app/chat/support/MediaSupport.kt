package app.chat.support

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/**
 * A media section's surface in the given colour, shape and elevation; a click or a long click on
 * it (when enabled) calls onClick or onLongClick.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
@JvmName("mediaSection")
fun mediaSection(
  modifier: Modifier = Modifier,
  color: Color,
  shape: Shape,
  elevation: Dp,
  onClick: () -> Unit,
  enabled: Boolean,
  onLongClick: () -> Unit,
) {
  Surface(
    modifier = modifier.combinedClickable(enabled = enabled, onClick = onClick, onLongClick = onLongClick),
    shape = shape,
    color = color,
    shadowElevation = elevation,
  ) {}
}
