package options

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The channel list's elevation composable (ChannelOptionsKeys): a sample surface raised by an elevation; nothing in the tree says which (no file reads ChannelOptionsKeys): 1 dp here. */
@Suppress("UNCHECKED_CAST")
class ChannelListElevation private constructor(content: @Composable () -> Unit) :
  (Composer, Int) -> Unit by (content as (Composer, Int) -> Unit) {

  companion object {
    @JvmField val instance = ChannelListElevation {
      Surface(tonalElevation = 1.dp, shadowElevation = 1.dp) { Box(Modifier.size(40.dp)) }
    }
  }
}
