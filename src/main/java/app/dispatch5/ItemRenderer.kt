/*
 * Draws one dot of a row indicator for a given index: a box of size 8, clipped to a circle and
 * filled with selectedColor when the index matches selectedIndex or with defaultColor otherwise. A
 * spacer padded by 4 follows every dot except the last, so with itemCount 3, indices 0 and 1 get
 * spacers and index 2 does not. Only the index argument is read; the first argument is ignored.
 */
package app.dispatch5

import backgrounds.Backgrounds
import clipping.Clipping
import graphics.ShapeDefaults
import layout.BoxLayout
import layout.LayoutHelpers
import layout.SizeModifiers
import runtime.ComposeContext
import shapes.RoundShapes
import ui.BlankModifier

class ItemRenderer(
    private val selectedIndex: Int,
    private val itemCount: Int,
    private val selectedColor: Long,
    private val defaultColor: Long,
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val index = p2 as Int
        val composer = p3 as ComposeContext
        val changed = p4 as Int
        var status = changed
        // If the caller did not supply the index bits, the composer compares the index with its
        // last value and records 32 (changed) or 16 (unchanged).
        if (changed and 0x30 == 0) {
            status = status or if (composer.changedInt(index)) 32 else 16
        }
        if (composer.shouldRender(status and 1, status and 0x91 != 144)) {
            val contentScale = ShapeDefaults.rectangle
            val modifier = SizeModifiers.sized(BlankModifier, 8f)
            val alignment = RoundShapes.circle
            if (index == selectedIndex) {
                composer.startGroup(-1009710887)
                val selectableModifier = Clipping.clip(modifier, alignment)
                val color = selectedColor
                val shadow = Backgrounds.fill(selectableModifier, color, contentScale)
                BoxLayout.box(shadow, composer, 0)
                composer.endGroup(false)
            } else {
                composer.startGroup(-1009482665)
                val selectableModifier2 = Clipping.clip(modifier, alignment)
                val color2 = defaultColor
                val defaultShadow = Backgrounds.fill(selectableModifier2, color2, contentScale)
                BoxLayout.box(defaultShadow, composer, 0)
                composer.endGroup(false)
            }
            if (index != itemCount - 1) {
                composer.startGroup(-1009221149)
                LayoutHelpers.spacer(
                    LayoutHelpers.padded(BlankModifier, 4f, 0f, 2),
                    composer
                )
                composer.endGroup(false)
            } else {
                // An empty group on the last index means both branches open and close one group
                // each.
                composer.startGroup(-1009138503)
                composer.endGroup(false)
            }
        } else {
            composer.skipGroup()
        }
        return Unit
    }
}
