/*
 * Builds a modifier inside composition. invoke casts the modifier and the composer, calls b0 with
 * key 1840112047, and appends the modifier that b1.x0_2.a makes from transition.b() and both specs
 * under the label animateEnterExit. It then calls q(false) before returning the chained modifier.
 */
package animation.transition

import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class EnterExitLambda(
    val transition: b1.h0_2,
    val transitionSpec: b1.c1_2,
    val enterExitSpec: b1.d1_2
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val modifier = o as Modifier
        val composer = o1 as t2.q_2
        (o2 as Number).toInt()
        composer.b0(1840112047)
        val combined = modifier.then(
            b1.x0_2.a(
                transition.b(),
                transitionSpec,
                enterExitSpec,
                "animateEnterExit",
                composer,
                0
            )
        )
        composer.q(false)
        return combined
    }
}
