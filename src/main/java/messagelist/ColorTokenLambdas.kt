package messagelist

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import app.compose.lambda.ComposableBody
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import chat.ui2.ShapeSample

/**
 * The message list's colour token composables (StyleTokens): each draws a swatch of one colour of
 * the theme's colour scheme. Nothing in the tree says which colour each token shows (no file reads
 * StyleTokens): A to H simply take the scheme's first eight colours in the order it declares them.
 */
class ColorTokenLambdas private constructor(content: @Composable () -> Unit) : ComposableBody(content) {

  companion object {
    @JvmField val colorTokenA = ColorTokenLambdas { ColorSwatch(MaterialTheme.colorScheme.primary) }
    @JvmField val colorTokenB = ColorTokenLambdas { ColorSwatch(MaterialTheme.colorScheme.onPrimary) }
    @JvmField val colorTokenC = ColorTokenLambdas { ColorSwatch(MaterialTheme.colorScheme.primaryContainer) }
    @JvmField val colorTokenD = ColorTokenLambdas { ColorSwatch(MaterialTheme.colorScheme.onPrimaryContainer) }
    @JvmField val colorTokenE = ColorTokenLambdas { ColorSwatch(MaterialTheme.colorScheme.inversePrimary) }
    @JvmField val colorTokenF = ColorTokenLambdas { ColorSwatch(MaterialTheme.colorScheme.secondary) }
    @JvmField val colorTokenG = ColorTokenLambdas { ColorSwatch(MaterialTheme.colorScheme.onSecondary) }
    @JvmField val colorTokenH = ColorTokenLambdas { ColorSwatch(MaterialTheme.colorScheme.secondaryContainer) }
  }
}

@Composable
private fun ColorSwatch(color: Color) = ShapeSample(RectangleShape, color)
