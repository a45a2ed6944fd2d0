package options

import androidx.compose.runtime.Composable
import app.compose.lambda.ComposableBody
import chat.ui2.ElevationSample

/** The channel list's elevation composable (ChannelOptionsKeys): a sample surface raised by an elevation; nothing in the tree says which (no file reads ChannelOptionsKeys): 1 dp here. */
class ChannelListElevation private constructor(content: @Composable () -> Unit) : ComposableBody(content) {

  companion object {
    @JvmField val instance = ChannelListElevation { ElevationSample() }
  }
}
