package theme

import androidx.compose.runtime.staticCompositionLocalOf

/** The chat theme's composition locals. */
object ThemeLocals {
    /** The factory drawing the header, center and footer of a user's message item. */
    val LocalComponentFactory = staticCompositionLocalOf { ComponentFactory() }
}
