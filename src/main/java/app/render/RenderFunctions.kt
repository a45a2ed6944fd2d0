@file:JvmName("RenderFunctions")

package app.render

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import jp.ItemStyle

/** The id a render starts from when none is given. */
const val DEFAULT_ID = 0

/** A box of the given size filled with the given colour. */
@Composable
@JvmName("renderSized")
fun RenderSized(size: Dp, color: Color) {
    Box(modifier = Modifier.size(size).background(color))
}

/**
 * The items as rows in [style]'s text, nothing unless [visible]: all of them when [expanded], else
 * the chosen one only (first the one at [position]); the chosen row is marked while [selected].
 * Rows are tapped to choose them when [clickable] and [enabled], tighter when [dense], as wide as
 * the list with [weight], outlined in the colour packed in [shape] when [bordered], and drawn at
 * [seed]'s opacity.
 */
@Composable
@JvmName("renderItem")
fun RenderItem(
    modifier: Modifier = Modifier,
    position: Int,
    enabled: Boolean,
    expanded: Boolean,
    items: List<*>,
    weight: Boolean,
    seed: Float,
    visible: Boolean,
    clickable: Boolean,
    dense: Boolean,
    shape: Long,
    bordered: Boolean,
    selected: Boolean,
    style: ItemStyle,
) {
    if (!visible) return
    var chosen by remember(position) { mutableIntStateOf(position) }
    Column(modifier.alpha(seed)) {
        items.forEachIndexed { index, item ->
            if (!expanded && index != chosen) return@forEachIndexed
            var row = if (weight) Modifier.fillMaxWidth() else Modifier
            if (bordered) row = row.border(1.dp, Color(shape.toULong()))
            if (selected && index == chosen) row = row.background(MaterialTheme.colorScheme.secondaryContainer)
            row = row.clickable(enabled = clickable && enabled) { chosen = index }
            Text(item.toString(), row.padding(if (dense) 4.dp else 8.dp), style = style.textStyle)
        }
    }
}
