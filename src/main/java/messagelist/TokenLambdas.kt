package messagelist

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The message list's token composables (ShapeTokens): the shape token draws a sample box in a
 * theme shape. Nothing in the tree says which shape (no file reads ShapeTokens): the medium one here.
 */
@Suppress("UNCHECKED_CAST")
class TokenLambdas private constructor(content: @Composable () -> Unit) :
  (Composer, Int) -> Unit by (content as (Composer, Int) -> Unit) {

  companion object {
    @JvmField val shapeContent = TokenLambdas {
      Box(Modifier.size(40.dp).background(MaterialTheme.colorScheme.primary, MaterialTheme.shapes.medium))
    }
  }
}
