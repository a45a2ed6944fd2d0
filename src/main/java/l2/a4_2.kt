/*
 * Composable callback that emits one layout node. Its modifier limits the width to the range from
 * b4_2.a to Y, adds z3_2 and then applies s0. Its content is t0, called once inside the node.
 */
package l2

class a4_2(
    @JvmField val X: Boolean,
    @JvmField val Y: Float,
    @JvmField val Z: r2.z_2,
    @JvmField val r0: Float,
    @JvmField val s0: k1.k2_2,
    @JvmField val t0: b3.f_2
) : (t2.q_2, Int) -> Unit {

    override fun invoke(composer: t2.q_2, changed: Int) {
        // Work is done only when the composer's S check on the change bits passes; otherwise V at
        // the else branch skips the node.
        if (composer.S(changed and 1, (changed and 3) != 2)) {
            val minWidth = b4_2.a
            val maxWidth = Y
            val baseModifier = h3.n_2.X
            val modifier = k1.d_2.G(
                o3.b0_2.o(k1.y1_2.m(baseModifier, minWidth, 0.0f, maxWidth, 10), z3_2(Z, r0, X, 0)).d(baseModifier),
                s0
            )
            val measurePolicy = k1.w_2.a(k1.j.c, h3.d_2.A0, composer, 0)
            val compositeKeyHash = composer.T.hashCode()
            val localMap = composer.l()
            val materializedModifier = h3.a_2.c(modifier, composer)
            val factory = h4.g_2.b
            // Emission order matters: f0 opens the node, which is created from factory when S
            // holds and reused via p0 otherwise. Policy, locals, key hash and modifier are then
            // set before t0 runs, and q(true) closes the node.
            composer.f0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.p0()
            }
            t2.h_2.I(measurePolicy, h4.g_2.f, composer)
            t2.h_2.I(localMap, h4.g_2.e, composer)
            val setCompositeKeyHash = h4.g_2.g
            // The key hash is written when the node is being inserted, or when the value stored in
            // the slot differs from the current one.
            if (composer.S || composer.N() != compositeKeyHash) {
                d2.m_2.w(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            t2.h_2.I(materializedModifier, h4.g_2.d, composer)
            t0.invoke(k1.y_2.a, composer, 6)
            composer.q(true)
        } else {
            composer.V()
        }
    }
}
