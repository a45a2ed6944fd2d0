package app.theme

import androidx.compose.ui.unit.dp

/** The spacing between and around the blocks of a screen. */
object AppDimens {
    val spacing = 16.dp
}

/** The gap before the chat composer's input field. */
val ComposerStartPadding = 16.dp
