package app.animation2

import androidx.compose.runtime.Composable
import app.compose.lambda.ComposableBody

/**
 * The composable contents AnimationSpecs (FAST, MEDIUM, SLOW) and AltAnimationSpecs (SHORT, LONG)
 * hold. A duration's name tells nothing of what fills them and no file reads the holders: each
 * is an empty slot, as a slot's default `{}` is.
 */
class AnimationDuration private constructor(content: @Composable () -> Unit) : ComposableBody(content) {

  companion object {
    @JvmField val FAST = AnimationDuration {}
    @JvmField val MEDIUM = AnimationDuration {}
    @JvmField val SLOW = AnimationDuration {}
    @JvmField val SHORT = AnimationDuration {}
    @JvmField val LONG = AnimationDuration {}
  }
}
