package chat.ui

import androidx.compose.runtime.Composable
import app.compose.lambda.ComposableBody

/**
 * The default contents of the action, primary and secondary slots (ActionHolder,
 * ComposableHolder). Their names tell only the slot, nothing of what fills it, and no file reads
 * the holders: each is an empty slot, as a slot's default `{}` is.
 */
class HolderLambda private constructor(content: @Composable () -> Unit) : ComposableBody(content) {

  companion object {
    @JvmField val actionContent = HolderLambda {}
    @JvmField val primaryContent = HolderLambda {}
    @JvmField val secondaryContent = HolderLambda {}
  }
}
