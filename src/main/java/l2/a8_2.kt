/*
 * Placement callback for a tab-like row. X holds placeables that are already measured, while
 * dividers and indicators are subcomposed and measured here from Y.
 */
package l2

// Places the items in a row, then the divider along the bottom edge and the indicator on top.
class a8_2(
    @JvmField val X: ArrayList<*>,
    @JvmField val Y: f4.y1_2,
    @JvmField val Z: b3.f_2,
    @JvmField val r0: kotlin.jvm.internal.c0_2,
    @JvmField val s0: f5.a_2,
    @JvmField val t0: Int,
    @JvmField val u0: b3.f_2,
    @JvmField val v0: ArrayList<*>,
    @JvmField val w0: Int
) : (f4.m1_2) -> Unit {

    override fun invoke(scope: f4.m1_2) {
        val placeables = X
        val size = placeables.size
        for (i in 0 until size) {
            // Items are spaced by a fixed step r0.X. For example, a step of 120 puts item 2 at x =
            // 240.
            f4.m1_2.m(scope, placeables[i] as f4.n1_2, r0.X * i, 0)
        }
        val subcomposeScope = Y
        // Subcomposes Z under the Divider key, and each result is measured with constraints that
        // f5.a_2.a derives from s0.a.
        val dividers = subcomposeScope.v0(b8_2.Divider, Z)
        val dividerCount = dividers.size
        val height = t0
        for (i in 0 until dividerCount) {
            val divider = (dividers[i] as f4.y0_2).D(f5.a_2.a(s0.a, 0, 0, 0, 0, 11))
            // Bottom-aligned: with height 48 and a divider 1 high, y is 47.
            f4.m1_2.m(scope, divider, 0, height - divider.Y)
        }
        // The indicator content is a composable lambda built from u0 and v0 and keyed by the
        // constant shown.
        val indicators = subcomposeScope.v0(b8_2.Indicator, b3.f_2(fo.p_2(10, u0, v0), true, 1918742627))
        val indicatorCount = indicators.size
        for (i in 0 until indicatorCount) {
            val indicator = indicators[i] as f4.y0_2
            val width = w0
            // If either w0 or t0 is negative, f5.i_2.a is called with this message.
            if (((if (width >= 0) 1 else 0) and (if (height >= 0) 1 else 0)) == 0) {
                f5.i_2.a("width and height must be >= 0")
            }
            // Each indicator is measured with exact constraints of w0 by t0 and placed at the
            // origin, over the items and dividers.
            f4.m1_2.m(scope, indicator.D(f5.b_2.h(width, width, height, height)), 0, 0)
        }
    }
}
