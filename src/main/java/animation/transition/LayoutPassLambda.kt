/*
 * Placement block that puts one measured child at the origin. Flag 3 places it with a layer; every
 * other flag, including 5 and unknown values, uses a plain place.
 */
package animation.transition

import androidx.compose.ui.layout.Placeable
import kotlin.jvm.internal.Lambda

class LayoutPassLambda(
    val placeable: Placeable,
    val placementScopeFlag: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val scope = p1 as Placeable.PlacementScope
        when (placementScopeFlag) {
            0, 1, 2, 4 -> with(scope) { placeable.place(0, 0) }
            3 -> with(scope) { placeable.placeWithLayer(0, 0) }
            5 -> with(scope) { placeable.place(0, 0) }
            else -> with(scope) { placeable.place(0, 0) }
        }
    }
}
