// Stands in for two pieces of the Stream Chat Compose UI kit's theme (not served), under the names the tree's
// message text visual transformation (chat/poll/ui/ImageRequestMapper.kt) reads them by: the typography's body
// style and the colours' accent colour.
package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** The kit's text styles: the body text's. */
class ItemSpec(val body: TextStyle)

/** The kit's colours: the accent colour (links). */
class ThemeValues(val accentColor: Color)
