package theme

import androidx.compose.ui.text.font.FontFamily

/** The app's font family for its labels: the app ships no font resource, so it is the platform's default. (Not in a package "fonts": a fonts/ folder on the class path hides the system fonts from Robolectric's native graphics.) */
object AppFonts {
    val family: FontFamily = FontFamily.Default
}
