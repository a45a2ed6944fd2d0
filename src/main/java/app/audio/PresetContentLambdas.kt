package app.audio

import androidx.compose.runtime.Composable
import app.compose.lambda.ComposableBody

/**
 * The two contents Presets holds (FIRST_PRESET, SECOND_PRESET). Their names tell only their
 * order and no file reads the holders: each is an empty slot, as a slot's default `{}` is.
 */
class PresetContentLambdas private constructor(content: @Composable () -> Unit) : ComposableBody(content) {

  companion object {
    @JvmField val FIRST = PresetContentLambdas {}
    @JvmField val SECOND = PresetContentLambdas {}
  }
}
