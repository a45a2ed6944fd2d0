package chat.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * The shape tokens' composables (ShapeDefaults, ElevationDefaults): each draws a sample box in its
 * token's shape.
 */
@Suppress("UNCHECKED_CAST")
class ShapeToken private constructor(content: @Composable () -> Unit) :
  (Composer, Int) -> Unit by (content as (Composer, Int) -> Unit) {

  companion object {
    @JvmField val ExtraSmall = ShapeToken { ShapeSample(MaterialTheme.shapes.extraSmall) }
    @JvmField val Small = ShapeToken { ShapeSample(MaterialTheme.shapes.small) }
    @JvmField val Medium = ShapeToken { ShapeSample(MaterialTheme.shapes.medium) }
    @JvmField val Large = ShapeToken { ShapeSample(MaterialTheme.shapes.large) }
    @JvmField val ExtraLarge = ShapeToken { ShapeSample(MaterialTheme.shapes.extraLarge) }
    @JvmField val Full = ShapeToken { ShapeSample(CircleShape) }
    @JvmField val Pill = ShapeToken { ShapeSample(CircleShape) }
  }
}

@Composable
internal fun ShapeSample(shape: Shape) {
  Box(Modifier.size(40.dp).background(MaterialTheme.colorScheme.primary, shape))
}
