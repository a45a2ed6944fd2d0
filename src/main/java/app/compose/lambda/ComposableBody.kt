package app.compose.lambda

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * A composable body without parameters, as the tree's lambda holders hand it to [ScreenContent]:
 * the compiled form of [content], Compose's (Composer, changed) function.
 */
@Suppress("UNCHECKED_CAST")
open class ComposableBody(content: @Composable () -> Unit) :
  (Composer, Int) -> Unit by (content as (Composer, Int) -> Unit)
