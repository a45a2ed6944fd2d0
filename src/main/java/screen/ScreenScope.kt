package screen

import androidx.compose.foundation.layout.PaddingValues

/**
 * What a screen receives from the scaffold around it: the padding (top bar, bottom bar) its content
 * keeps clear of.
 */
interface ScreenScope {
    val paddingValues: PaddingValues
}

/** A scope handing the given padding to the screen. */
fun ScreenScope(paddingValues: PaddingValues): ScreenScope = object : ScreenScope {
    override val paddingValues: PaddingValues = paddingValues
}
