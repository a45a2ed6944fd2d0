package chat.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import app.compose.lambda.ComposableBody
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The elevation tokens' composables (ElevationDefaults): a sample surface raised by the token's
 * elevation.
 */
class ElevationToken private constructor(content: @Composable () -> Unit) : ComposableBody(content) {

  companion object {
    @JvmField val Level1 = ElevationToken { ElevationSample() }
  }
}

/** A sample surface raised by 1 dp (also the channel list's elevation, options/ChannelListElevation). */
@Composable
internal fun ElevationSample() {
  Surface(tonalElevation = 1.dp, shadowElevation = 1.dp) { Box(Modifier.size(40.dp)) }
}
