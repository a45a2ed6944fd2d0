package app.ui.components2

import f4.a1_2
import f4.b1_2
import f4.n1_2
import f4.y0_2
import f4.z0_2
import java.util.ArrayList

class CircleMeasurePolicy(
    private val density: f5.c_2,
    private val radius: Float,
) : z0_2 {
    override fun b1_2.a(
        measurables: List<y0_2>,
        constraints: Long,
    ): a1_2 {
        val radiusPx = density.V(radius)
        val capacity = measurables.size
        val arrayList = ArrayList<Pair<n1_2, Float>>(capacity)
        for (measurable in measurables) {
            val parentData = measurable.F()
            // Children tagged with CircularLayoutParentData sit at 45 degrees and all others at 0,
            // so untagged children overlap at one point.
            val angle = if (parentData is CircularLayoutParentData) 45.0f else 0.0f

            // Measure each child with the minimum width and height relaxed to zero
            val placeable = measurable.D(f5.a_2.a(constraints, 0, 0, 0, 0, 10))
            arrayList.add(Pair(placeable, angle))
        }

        // The box is a square the size of the diameter. A radius of 50.5 px gives 101, because
        // toInt truncates.
        val size = (2 * radiusPx).toInt()
        
        val circleLayoutBlock =
            CircleLayoutBlock(
                items = arrayList,
                // Since children are centered in the layout box and container is exactly 2*r:
                centerX = size / 2f,
                radius = radiusPx,
                centerY = size / 2f,
            )
        // Only the children's centers stay on the circle, so children at the edge extend past this
        // box by up to half their size.
        return d0(
            size,
            size,
            emptyMap(),
            circleLayoutBlock,
        )
    }
}
