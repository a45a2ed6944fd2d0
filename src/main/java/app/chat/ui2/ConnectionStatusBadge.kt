/*
 * Emits a row node in the same f0, k or p0, then I() sequence as the other layout bodies, then
 * calls h2.k twice with ConnectionState.Connected, passing false and then true. Each call gets its
 * own lambda from a2.m_2(19), cached under a separate key. Because no inputs are checked, each
 * lambda is built only when the stored slot holds the sentinel.
 */
package app.chat.ui2

import app.chat4.h2
import io.getstream.chat.android.models.ConnectionState
import k1.s1_2

/**
 * Row showing the connected status item twice, once with the flag off and once with it on.
 */
@Suppress("UNCHECKED_CAST")
object ConnectionStatusBadge : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as t2.q_2
        // Only bits 0 and 1 are tested: p2 equal to 2 with C() true skips, while 3 or 0 runs the
        // body.
        if (((p2 as Number).toInt() and 3) == 2 && composer.C()) {
            composer.V()
        } else {
            val rowMeasurePolicy = s1_2.a(k1.j.a, h3.d_2.x0, composer, 0)
            val compositeKeyHash = t2.h_2.v(composer)
            val localMap = composer.l()
            val rowModifier = h3.a_2.c(h3.n_2.X, composer)
            val nodeFactory = h4.g_2.b
            composer.f0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.p0()
            }
            t2.h_2.I(rowMeasurePolicy, h4.g_2.f, composer)
            t2.h_2.I(localMap, h4.g_2.e, composer)
            val setCompositeKeyHash = h4.g_2.g
            if (composer.S || composer.N() != compositeKeyHash) {
                d2.m_2.w(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            t2.h_2.I(rowModifier, h4.g_2.d, composer)
            val connected = ConnectionState.Connected
            composer.b0(1790540872)
            var firstCached = composer.N()
            val empty = t2.m_2.a
            if (firstCached === empty) {
                firstCached = a2.m_2(19)
                composer.m0(firstCached)
            }
            val firstAction = firstCached as () -> Any?
            composer.q(false)
            h2.k(connected, false, firstAction, null, composer, 438, 8)
            composer.b0(1790547304)
            var secondCached = composer.N()
            if (secondCached === empty) {
                secondCached = a2.m_2(19)
                composer.m0(secondCached)
            }
            val secondAction = secondCached as () -> Any?
            composer.q(false)
            h2.k(connected, true, secondAction, null, composer, 438, 8)
            // Pairs with the f0 call at 334, so the row ends after both h2.k calls.
            composer.q(true)
        }
        return Unit
    }
}
