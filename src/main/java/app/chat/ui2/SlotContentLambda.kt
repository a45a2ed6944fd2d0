/*
 * Implements a two-argument function that, given a composer and an int flag, emits one layout node
 * holding the three stored slot functions in top, middle, bottom order. The boxLayout value picks
 * the branch: 0 and 1 build the padding with k1.d_2.x and use k1.j.g, and any other value uses
 * k1.d_2.v and k1.j.a. Each branch tests the low two bits of changed, computes the hash, local map
 * and modifier, writes them through t2.h_2.I, calls the slots and ends with q(true).
 */
package app.chat.ui2

import k1.s1_2
import k1.v1_2
import k1.y1_2

// Lays out the three slots as children of one layout node; in variants 0 and 1
// the middle slot receives a weight modifier, otherwise every slot gets the scope instance.
class SlotContentLambda(
    @JvmField val topContent: (Any?, Any?, Any?) -> Any?,
    @JvmField val middleContent: (Any?, Any?, Any?) -> Any?,
    @JvmField val bottomContent: (Any?, Any?, Any?) -> Any?,
    @JvmField val boxLayout: Int,
) : (t2.q_2, Int) -> Unit {
    /**
     * Returns Unit in every branch, and the Any? results of the slot functions are dropped.
     */
    override fun invoke(composer: t2.q_2, changed: Int) {
        when (boxLayout) {
            0, 1 -> {
                // The mask keeps the low two bits of changed. For changed = 6, 6 and 3 gives 2, so
                // composer.C() decides between V() and the full body. For changed = 5 the mask
                // gives 1, so the body always runs.
                if (changed and 3 == 2 && composer.C()) composer.V() else {
                    val modifier = h3.n_2.X
                    // The base modifier X feeds the container's padded modifier and is also passed
                    // unchanged to the top and bottom slots.
                    val paddedModifier = k1.d_2.x(y1_2.c(modifier, 1.0f), 8, 0.0f, 2)
                    val verticalAlignment = h3.d_2.y0
                    // The last argument is 54 here, against 48 in the other branches, and it goes
                    // together with k1.j.g instead of k1.j.a.
                    val measurePolicy = s1_2.a(k1.j.g, verticalAlignment, composer, 54)
                    val compositeKeyHash = t2.h_2.v(composer)
                    val localMap = composer.l()
                    val materializedModifier = h3.a_2.c(paddedModifier, composer)
                    val constructor = h4.g_2.b
                    composer.f0()
                    // composer.S picks between k(constructor) and p0(), and the same flag also
                    // forces the hash write below.
                    if (composer.S) composer.k(constructor) else composer.p0()
                    t2.h_2.I(measurePolicy, h4.g_2.f, composer)
                    t2.h_2.I(localMap, h4.g_2.e, composer)
                    val setCompositeKeyHash = h4.g_2.g
                    // The w call runs when S is set or when N() differs from the hash read before
                    // f0(). Otherwise it is skipped.
                    if (composer.S || composer.N() != compositeKeyHash) {
                        d2.m_2.w(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    t2.h_2.I(materializedModifier, h4.g_2.d, composer)
                    topContent(modifier, composer, 6)
                    if (!(1.0f > 0.0)) {
                        l1.a_2.a("invalid weight; must be greater than zero")
                    }
                    val weightModifier = k1.y0_2(1.0f, true)
                    // Only the middle slot receives the weight modifier built from 1.0f and true,
                    // and its flag is 0 instead of 6.
                    middleContent(weightModifier, composer, 0)
                    bottomContent(modifier, composer, 6)
                    // q(true) comes after all three slot calls, so every slot runs between f0()
                    // and this call.
                    composer.q(true)
                }
            }
            // Variant 2 and the else branch run identical steps, so any boxLayout other than 0 or
            // 1 gives the same layout.
            2 -> {
                if (changed and 3 == 2 && composer.C()) composer.V() else {
                    val paddedModifier = k1.d_2.v(y1_2.c(h3.n_2.X, 1.0f), 8)
                    val verticalAlignment = h3.d_2.y0
                    val measurePolicy = s1_2.a(k1.j.a, verticalAlignment, composer, 48)
                    val compositeKeyHash = t2.h_2.v(composer)
                    val localMap = composer.l()
                    val materializedModifier = h3.a_2.c(paddedModifier, composer)
                    val constructor = h4.g_2.b
                    composer.f0()
                    if (composer.S) composer.k(constructor) else composer.p0()
                    t2.h_2.I(measurePolicy, h4.g_2.f, composer)
                    t2.h_2.I(localMap, h4.g_2.e, composer)
                    val setCompositeKeyHash = h4.g_2.g
                    if (composer.S || composer.N() != compositeKeyHash) {
                        d2.m_2.w(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    t2.h_2.I(materializedModifier, h4.g_2.d, composer)
                    // Here all three slots share v1_2.a with flag 6, and no weight modifier is
                    // built.
                    topContent(v1_2.a, composer, 6)
                    middleContent(v1_2.a, composer, 6)
                    bottomContent(v1_2.a, composer, 6)
                    composer.q(true)
                }
            }
            else -> {
                if (changed and 3 == 2 && composer.C()) composer.V() else {
                    val paddedModifier = k1.d_2.v(y1_2.c(h3.n_2.X, 1.0f), 8)
                    val verticalAlignment = h3.d_2.y0
                    val measurePolicy = s1_2.a(k1.j.a, verticalAlignment, composer, 48)
                    val compositeKeyHash = t2.h_2.v(composer)
                    val localMap = composer.l()
                    val materializedModifier = h3.a_2.c(paddedModifier, composer)
                    val constructor = h4.g_2.b
                    composer.f0()
                    if (composer.S) composer.k(constructor) else composer.p0()
                    t2.h_2.I(measurePolicy, h4.g_2.f, composer)
                    t2.h_2.I(localMap, h4.g_2.e, composer)
                    val setCompositeKeyHash = h4.g_2.g
                    if (composer.S || composer.N() != compositeKeyHash) {
                        d2.m_2.w(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    t2.h_2.I(materializedModifier, h4.g_2.d, composer)
                    topContent(v1_2.a, composer, 6)
                    middleContent(v1_2.a, composer, 6)
                    bottomContent(v1_2.a, composer, 6)
                    composer.q(true)
                }
            }
        }
    }
}
