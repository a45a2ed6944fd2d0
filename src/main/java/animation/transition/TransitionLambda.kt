/*
 * Stores the arguments of one of two composable calls so that invoke can repeat that call with a
 * new composer. Kind 0 casts second to a spec, third to a label and content to b3.f_2 for v1_2.b.
 * Other kinds cast key, second, third and content to one-argument functions for i5.j.a.
 */
package animation.transition

import app.chat4.v1_2
import kotlin.jvm.internal.Lambda

/** Recomposition body that calls one of two composables again with its stored arguments. */
class TransitionLambda(
    @JvmField val changedFlags: Int,
    @JvmField val defaultFlags: Int,
    @JvmField val kind: Int,
    @JvmField val content: cy.e_2,
    @JvmField val modifier: h3.q_2,
    @JvmField val key: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
) : Lambda<Unit>(2), (t2.q_2, Int) -> Unit {

    /**
     * The changed argument is ignored. Both branches set the lowest bit on the stored changedFlags
     * through t2.h_2.L and pass defaultFlags unchanged.
     */
    override fun invoke(composer: t2.q_2, changed: Int) {
        when (kind) {
            0 -> {
                val spec = second as c1.z_2
                val label = third as String
                val body = content as b3.f_2
                val flags = t2.h_2.L(changedFlags or 1)
                v1_2.b(key, modifier, spec, label, body, composer, flags, defaultFlags)
            }

            else -> {
                val keyBlock = key as (Any?) -> Any?
                val secondBlock = second as (Any?) -> Any?
                val thirdBlock = third as (Any?) -> Any?
                val contentBlock = content as (Any?) -> Any?
                val flags = t2.h_2.L(changedFlags or 1)
                i5.j.a(keyBlock, modifier, secondBlock, thirdBlock, contentBlock, composer, flags, defaultFlags)
            }
        }
    }
}
