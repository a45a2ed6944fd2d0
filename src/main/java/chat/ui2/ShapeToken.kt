/*
 * Wraps sample composables as ComposableBody values, one per shape token. Each fills a 40 dp box
 * with a colour in that token's shape.
 */
package chat.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import app.compose.lambda.ComposableBody
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * The shape tokens' composables (ShapeDefaults, ElevationDefaults): each draws a sample box in its
 * token's shape.
 */
class ShapeToken private constructor(content: @Composable () -> Unit) : ComposableBody(content) {

  /**
   * The five sized tokens read MaterialTheme.shapes when drawn, so they follow the enclosing
   * theme. Full and Pill both use CircleShape and look identical.
   */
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

/**
 * The colour defaults to the theme's primary, read when composed, so a caller need pass only the
 * shape.
 */
@Composable
internal fun ShapeSample(shape: Shape, color: Color = MaterialTheme.colorScheme.primary) {
  Box(Modifier.size(40.dp).background(color, shape))
}
