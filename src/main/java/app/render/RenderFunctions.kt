@file:JvmName("RenderFunctions")

package app.render

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** The id a render starts from when none is given. */
const val DEFAULT_ID = 0

/** A box of the given size filled with the given colour. */
@Composable
@JvmName("renderSized")
fun RenderSized(size: Dp, color: Color) {
    Box(modifier = Modifier.size(size).background(color))
}
