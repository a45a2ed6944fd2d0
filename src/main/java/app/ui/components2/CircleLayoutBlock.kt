/*
 * Places each child so that its centre lands on a circle around (centerX, centerY), at the child's
 * angle in degrees measured from the positive x axis. CircleMeasurePolicy builds the items and
 * passes the centre and the radius in pixels.
 */
package app.ui.components2

import androidx.compose.ui.layout.Placeable.PlacementScope
import androidx.compose.ui.layout.Placeable
import java.util.ArrayList
import kotlin.math.cos
import kotlin.math.sin

class CircleLayoutBlock(
    private val items: ArrayList<Pair<Placeable, Float>>,
    private val centerX: Float,
    private val radius: Float,
    private val centerY: Float,
) : (PlacementScope) -> Unit {
    override fun invoke(scope: PlacementScope) {
        for ((placeable, angle) in items) {
            val x: Float
            val y: Float
            (
                Math.toRadians(
                    angle.toDouble(),
                ).let { radians ->
                    x =
                        centerX + (
                            radius *
                                cos(
                                    radians,
                                )
                        ).toFloat()
                    // The Compose y axis points down, so growing angles move clockwise on screen;
                    // for example, angle 90 with centre (100, 100) and radius 80 gives x 100 and y
                    // 180.
                    y = centerY + (radius * sin(radians)).toFloat()
                }
            )
            // Subtracting half the size centres the child on the point, and toInt truncates toward
            // zero; a 40 by 20 child at (180, 100) is placed at (160, 90).
            with(scope) { placeable.place(
                (x - (placeable.width / 2.0f)).toInt(),
                (y - (placeable.height / 2.0f)).toInt(),
            ) }
        }
    }
}
