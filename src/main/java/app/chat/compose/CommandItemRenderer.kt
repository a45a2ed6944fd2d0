package app.chat.compose

import androidx.compose.runtime.Composable
import app.compose.lambda.ComposableBody

/**
 * The two contents ComposableSingletons holds (lambdaWithTopBar, lambdaWithBottomBar). Their
 * names tell only default and compact and no file reads the holders: each is an empty slot, as a
 * slot's default `{}` is.
 */
class CommandItemRenderer private constructor(content: @Composable () -> Unit) : ComposableBody(content) {

  companion object {
    @JvmField val DEFAULT_RENDERER = CommandItemRenderer {}
    @JvmField val COMPACT_RENDERER = CommandItemRenderer {}
  }
}
