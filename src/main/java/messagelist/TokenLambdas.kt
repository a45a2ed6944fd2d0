package messagelist

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import app.compose.lambda.ComposableBody
import chat.ui2.ShapeSample

/**
 * The message list's token composables (ShapeTokens): the shape token draws a sample box in a
 * theme shape. Nothing in the tree says which shape (no file reads ShapeTokens): the medium one here.
 */
class TokenLambdas private constructor(content: @Composable () -> Unit) : ComposableBody(content) {

  companion object {
    @JvmField val shapeContent = TokenLambdas { ShapeSample(MaterialTheme.shapes.medium) }
  }
}
