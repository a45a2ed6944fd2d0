package chat.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The elevation tokens' composables (ElevationDefaults): a sample surface raised by the token's
 * elevation.
 */
@Suppress("UNCHECKED_CAST")
class ElevationToken private constructor(content: @Composable () -> Unit) :
  (Composer, Int) -> Unit by (content as (Composer, Int) -> Unit) {

  companion object {
    @JvmField val Level1 = ElevationToken {
      Surface(tonalElevation = 1.dp, shadowElevation = 1.dp) { Box(Modifier.size(40.dp)) }
    }
  }
}
