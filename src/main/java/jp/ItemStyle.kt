package jp

import androidx.compose.ui.text.TextStyle

/** How app/render/RenderFunctions.kt's renderItem draws an item's text. */
class ItemStyle(val textStyle: TextStyle)
