package app.ui.render

import androidx.compose.runtime.Composable
import app.compose.lambda.ComposableBody

/**
 * The two shared contents Codecs holds: PRIMARY is the content a message footer is handed
 * (app/audio/ComposableLambdaDispatch kind 6), SECONDARY is read by nothing. Their names tell
 * nothing of what fills them: each is an empty slot, as a slot's default `{}` is.
 */
class CodecKind private constructor(content: @Composable () -> Unit) : ComposableBody(content) {

  companion object {
    @JvmField val PRIMARY = CodecKind {}
    @JvmField val SECONDARY = CodecKind {}
  }
}
