@file:JvmName("ColumnItem")

package layout

import androidx.compose.animation.core.Transition
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

/**
 * An empty column. Its transition, config, two untyped values and navigation stack are read nowhere
 * in the tree and no composable of the libraries takes them, so it shows nothing from them.
 */
@Composable
@JvmName("layoutItem")
fun LayoutItem(transition: Transition<*>, config: PreviewConfig, first: Any?, second: Any?, navStack: NavStack) {
    Column {}
}
