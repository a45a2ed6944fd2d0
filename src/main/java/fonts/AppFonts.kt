package fonts

import androidx.compose.ui.text.font.FontFamily

/** The app's font family for its labels: the app ships no font resource, so it is the platform's default. */
object AppFonts {
    val family: FontFamily = FontFamily.Default
}
