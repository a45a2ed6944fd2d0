package messagelist

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The message list's colour token composables (StyleTokens): each draws a swatch of one colour of
 * the theme's colour scheme. Nothing in the tree says which colour each token shows (no file reads
 * StyleTokens): A to H simply take the scheme's first eight colours in the order it declares them.
 */
@Suppress("UNCHECKED_CAST")
class ColorTokenLambdas private constructor(content: @Composable () -> Unit) :
  (Composer, Int) -> Unit by (content as (Composer, Int) -> Unit) {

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
private fun ColorSwatch(color: Color) {
  Box(Modifier.size(40.dp).background(color))
}
