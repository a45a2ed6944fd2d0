package chat.config

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * The content of one item of a list (ConfigDefaults.defaultConfig, which a list's item lambda
 * invokes with the item at its index): the item as text.
 */
@Suppress("UNCHECKED_CAST")
class ConfigSource private constructor(content: @Composable (Any?) -> Unit) :
  (Any?, Composer, Int) -> Unit by (content as (Any?, Composer, Int) -> Unit) {

  companion object {
    @JvmField val INSTANCE = ConfigSource { item -> Text(item.toString()) }
  }
}
