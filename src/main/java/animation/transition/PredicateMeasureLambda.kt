/*
 * Measure block that measures one child and normally reports its size. During a lookahead pass it
 * reports 0 by 0 when the predicate rejects the current value of state.d. In every case
 * LayoutPassLambda flag 0 places the measured child at the origin.
 */
package animation.transition

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import kotlin.jvm.internal.Lambda

class PredicateMeasureLambda(
    val predicate: Function1<Any?, Any?>,
    val state: c1.v1_2
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val measureScope = o as MeasureScope
        val placeable = (o1 as Measurable).measure(o2 as Constraints)
        // Width in the high half, height in the low half; zero while looking ahead at a rejected state.
        val size = if (measureScope.isLookingAhead && !(predicate.invoke(state.d.value) as Boolean))
            0L
        else placeable.width.toLong() shl 32 or (placeable.height.toLong() and 4294967295L)
        return measureScope.layout(
            (size shr 32).toInt(),
            (size and 4294967295L).toInt(),
            emptyMap(),
            LayoutPassLambda(placeable, 0)
        )
    }
}
