package app.compose.lambda

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * A composable lambda built once and shared by every use: Compose's own composable lambda
 * (key, tracked, block) around [block], taken with the block first as the holders write it.
 */
class ScreenContent(block: Any, tracked: Boolean, key: Int) :
  ComposableLambda by composableLambdaInstance(key, tracked, block)
