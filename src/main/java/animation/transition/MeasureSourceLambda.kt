/*
 * Measure block that measures its one child with the incoming constraints and reports exactly the
 * child's size with no alignment lines. Placement is left to DispatchLambda flag 0, which puts the
 * child at the origin using layoutInfo.
 */
package animation.transition

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import kotlin.jvm.internal.Lambda

class MeasureSourceLambda(
    val layoutInfo: b1.l0_2
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val measureScope = o as MeasureScope
        val placeable = (o1 as Measurable).measure(o2 as Constraints)
        return measureScope.layout(
            placeable.width,
            placeable.height,
            emptyMap(),
            DispatchLambda(0, placeable, layoutInfo)
        )
    }
}
