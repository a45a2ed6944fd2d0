package app.compose.actions

import androidx.compose.runtime.Composable
import app.compose.lambda.ComposableBody

/**
 * The default contents of the primary, secondary and tertiary action slots (ComposableSingletons
 * lambda1Cache..lambda3Cache). Their names tell only the slot, nothing of what fills it, and no
 * file reads the holders: each is an empty slot, as a slot's default `{}` is.
 */
class ActionContent private constructor(content: @Composable () -> Unit) : ComposableBody(content) {

  companion object {
    @JvmField val Primary = ActionContent {}
    @JvmField val Secondary = ActionContent {}
    @JvmField val Tertiary = ActionContent {}
  }
}

/** The actions' default content (ComposableSingletons lambda4Cache): an empty slot too. */
object ActionContentDefaults : ComposableBody({})
