package app.audio

import androidx.compose.runtime.Composable
import app.compose.lambda.ComposableBody

/**
 * The default content Defaults holds (DEFAULT_SETTINGS). Its name tells nothing of what fills it
 * and no file reads the holder: an empty slot, as a slot's default `{}` is.
 */
class DefaultContentLambdas private constructor(content: @Composable () -> Unit) : ComposableBody(content) {

  companion object {
    @JvmField val DEFAULT = DefaultContentLambdas {}
  }
}
