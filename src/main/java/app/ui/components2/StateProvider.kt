/*
 * Keeps any CircularLayoutParentData already present and otherwise supplies a new one, which makes
 * CircleMeasurePolicy give the child a 45 degree angle.
 */
package app.ui.components2

import androidx.compose.ui.layout.ParentDataModifier

class StateProvider : ParentDataModifier {
    override fun androidx.compose.ui.unit.Density.modifyParentData(
        initialPageOffset: Any?,
    ): Any =
        (initialPageOffset as? CircularLayoutParentData) ?: CircularLayoutParentData()
}
