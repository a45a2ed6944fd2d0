package app.chat.ui6

import androidx.compose.runtime.Composable
import app.compose.lambda.ComposableBody

/**
 * The three contents ComposableSingletons holds (the first unkept, inputLambda, outputLambda).
 * Their names tell only their order and no file reads the holders: each is an empty slot, as a
 * slot's default `{}` is.
 */
class LambdaHolder private constructor(content: @Composable () -> Unit) : ComposableBody(content) {

  companion object {
    @JvmField val first = LambdaHolder {}
    @JvmField val second = LambdaHolder {}
    @JvmField val third = LambdaHolder {}
  }
}
