/*
 * Measures and places scaffold panes, holding the scaffold value, the directive and the pane order
 * in Compose mutable state so that reads of them are snapshot-tracked. measure takes children from
 * five slots and hands placement to a placement block. collectPanes gathers measured panes in
 * leading, primary, trailing order. layoutPanesHorizontally splits the width among the panes, and
 * placePages divides each column's height with a reflowed pane. updatePanePlacement then writes
 * each pane's bounds to the shared registry, which keeps a start and a target rectangle for each
 * pane role.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntRect
import java.util.ArrayList
import kotlin.math.max

class PageLayoutMeasurer(
    pages: ScaffoldValue,
    layout: ScaffoldDirective,
    val host: PaneHost,
    scroll: PaneOrder,
    val pageMap: PanePlacementRegistry
) {

    /**
     * Each holder starts from its constructor value, and later input changes are made by replacing
     * that value.
     */
    val currentStateHolder: MutableState<ScaffoldValue> = mutableStateOf(pages)
    val measurablesHolder: MutableState<ScaffoldDirective> = mutableStateOf(layout)
    val scrollStateHolder: MutableState<PaneOrder> = mutableStateOf(scroll)

    val currentState: ScaffoldValue
        get() = currentStateHolder.value

    fun collectPanes(
        scope: MeasureScope,
        order: PaneOrder,
        first: Measurable?,
        directive: ScaffoldDirective,
        second: Measurable?,
        third: Measurable?,
        constraints: Constraints,
        transform: (Any?) -> Any?
    ): List<MeasuredPane> {
        return buildList<MeasuredPane> {
            // One collector serves all three calls and appends to the list being built, so the
            // result follows the call order.
            val collector = PaneMeasureCollector(
                directive, transform, this@PageLayoutMeasurer, this, first, scope, constraints, second, third
            )
            collector(order.leading)
            collector(PaneRole.Primary)
            collector(order.trailing)
        }
    }

    fun measure(scope: MeasureScope, measurables: ArrayList<List<Measurable>>, constraints: Constraints): MeasureResult {
        // Slots 0 to 3 each give their first child, or null when the slot is empty.
        val canScrollForward = measurables[0].firstOrNull()
        val canScrollBackward = measurables[1].firstOrNull()
        val forwardContent = measurables[2].firstOrNull()
        val currentContent = measurables[3].firstOrNull()
        // the second child of the first of the three slots that has more than one, else the fifth slot's child
        val backwardContent = measurables.subList(0, 3).firstOrNull { it.size > 1 }?.get(1)
            ?: measurables[4].firstOrNull()
        val width = constraints.maxWidth
        val availableHeight = constraints.maxHeight

        // Reports the full maximum width and height as the layout size; the block positions the
        // children when placement runs.
        val spec = scope.layout(
            width,
            availableHeight,
            emptyMap(),
            PanePlacementBlock(constraints, this, scope, canScrollForward, canScrollBackward, forwardContent, currentContent, backwardContent)
        )
        return spec
    }

    fun updatePanePlacement(bounds: IntRect, pane: MeasuredPane, forceUpdate: Boolean) {
        // Bounds are stored on the pane even when the registry entry is left unchanged.
        pane.placedBounds = bounds
        val placement = pageMap.placementFor(pane.role)
        // Without a forced update, a pane that is not animated only copies its pending motion and
        // leaves start and target untouched.
        if (!forceUpdate && pane.transition != PaneTransition.Animated) {
            placement.motion = pane.pendingMotion
            return
        }
        val placedBounds = pane.placedBounds
        if (placedBounds != null) {
            // The start is captured once, from the previous target if there is one and otherwise
            // from these bounds, so the first pass starts and ends at the same rectangle.
            if (!placement.hasStart) {
                placement.startPosition = if (placement.hasTarget) placement.targetPosition else placedBounds.topLeft
                placement.startSize = if (placement.hasTarget) placement.targetSize else placedBounds.size
                placement.hasStart = true
            }
            // The target always moves to the newest bounds.
            placement.targetPosition = placedBounds.topLeft
            placement.targetSize = placedBounds.size
            placement.hasTarget = true
        }
    }

    fun placePages(bounds: IntRect, spacing: Int, pane: MeasuredPane, reflowed: List<MeasuredPane>, forceUpdate: Boolean) {
        val reflowedPane: MeasuredPane? = if (reflowed.isEmpty()) null else reflowed[0]
        if (pane.role == null) {
            // share the height with the first reflowed pane, keeping at least half for this pane
            val availableHeight = bounds.height - spacing
            // A null role requires a reflowed pane. E.g. height 1000 and spacing 20 leave 980; a
            // reflowed height of 300 gives this pane 680, while 700 gives max(280, 490) = 490 and
            // leaves the reflowed pane 490.
            pane.measuredHeight = max(availableHeight - reflowedPane!!.measuredHeight, availableHeight / 2)
            reflowedPane.measuredHeight = availableHeight - pane.measuredHeight
        } else {
            // A pane with a role takes the full height.
            pane.measuredHeight = bounds.height
        }
        if (reflowedPane != null) {
            // The reflowed pane starts below this one, one spacing further down.
            updatePanePlacement(bounds.copy(top = bounds.top + pane.measuredHeight + spacing), reflowedPane, forceUpdate)
        }
        updatePanePlacement(bounds.copy(bottom = bounds.top + pane.measuredHeight), pane, forceUpdate)
    }

    fun layoutPanesHorizontally(
        k: IntRect,
        s: Int,
        verticalSpacing: Int,
        pairs: List<MeasuredPane>,
        reflowed: MutableList<MeasuredPane>,
        forceUpdate: Boolean
    ) {
        if (pairs.isEmpty()) return

        // Width left after the gaps, e.g. 1000 wide with 3 panes and gap 16 leaves 968.
        val availableSizeForSides = k.width - (pairs.size - 1) * s
        val totalMeasuredSize = pairs.sumOf { it.measuringWidth }

        if (availableSizeForSides > totalMeasuredSize) {
            // the pane with the highest priority takes the remaining width
            val topPriorityPane = pairs.maxBy { it.priority }
            // Ties go to the first pane with the top priority; with 800 measured out of 968, that
            // pane grows by 168.
            topPriorityPane.measuringWidth = availableSizeForSides - totalMeasuredSize + topPriorityPane.measuringWidth
        } else if (availableSizeForSides < totalMeasuredSize) {
            // When the panes are too wide, each one is scaled by the same ratio and truncated, so
            // the total can fall a few pixels short of the available width.
            val scaleRatio: Float = availableSizeForSides.toFloat() / totalMeasuredSize
            for (i in pairs.indices) {
                val measuredSpan = pairs[i]
                measuredSpan.measuringWidth = (measuredSpan.measuringWidth * scaleRatio).toInt()
            }
        }

        // Panes are placed left to right, each one starting after the previous pane's width plus
        // the gap.
        var n = k.left
        for (i in pairs.indices) {
            val spans = pairs[i]
            val sizePerSide = spans.measuringWidth

            placePages(
                IntRect(n, k.top, n + sizePerSide, k.bottom),
                verticalSpacing,
                spans,
                reflowed,
                forceUpdate
            )

            n += sizePerSide + s
        }
    }
}
