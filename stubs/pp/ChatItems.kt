// Stands in for the Stream Chat Compose UI kit's text item style and its holder (not served), under the
// names the tree's top bar text renderer (app/render/TopBarRenderer.java) reads: the text, its size (the
// kit's ComponentSize, stubs/theme/ChatThemeParts.kt) and its text style; the holder's own size.
package pp

import androidx.compose.ui.text.TextStyle
import theme.ComponentSize

class ChatItemData(@JvmField val text: String, @JvmField val size: ComponentSize, @JvmField val style: TextStyle)

class ChatItemHolder(@JvmField val data: ChatItemData, @JvmField val size: ComponentSize)
