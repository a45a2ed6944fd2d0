/*
 * Holds every argument of one composable call so the call can run later as a two-argument
 * function. invoke casts its first argument to the composer, discards the second after converting
 * it to Int, and forwards the captured values to b1.n_2.b with the lowest bit of changed set.
 */
package animation.transition

import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class AnimatedContentLambda(
    val contentValue: Any?,
    val modifier: Modifier,
    val onEnter: Function1<Any?, Any?>,
    val alignment: h3.e_2,
    val label: String,
    val onExit: Function1<Any?, Any?>,
    val composable: b3.f_2,
    val changed: Int,
    val defaultsProvider: Int
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as t2.q_2
        (p2 as Number).toInt()
        b1.n_2.b(
            contentValue,
            modifier,
            onEnter,
            alignment,
            label,
            onExit,
            composable,
            composer,
            t2.h_2.L(changed or 1),
            defaultsProvider
        )
    }
}
