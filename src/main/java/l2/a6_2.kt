/*
 * Placement callback that puts X and Y at the origin. Z is centred horizontally within width r0,
 * and w0 and the optional y0 are placed at heights measured up from u0.
 */
package l2

class a6_2(
    @JvmField val X: f4.n1_2,
    @JvmField val Y: f4.n1_2,
    @JvmField val Z: f4.n1_2,
    @JvmField val r0: Int,
    @JvmField val s0: k1.k2_2,
    @JvmField val t0: f4.y1_2,
    @JvmField val u0: Int,
    @JvmField val v0: Int,
    @JvmField val w0: f4.n1_2,
    @JvmField val x0: ha.h0_2?,
    @JvmField val y0: f4.n1_2,
    @JvmField val z0: Int?
) : (f4.m1_2) -> Unit {

    override fun invoke(scope: f4.m1_2) {
        f4.m1_2.j(scope, X, 0, 0)
        scope.h(Y, 0, 0, 0.0f)
        val centered = Z
        // For example, with r0 = 300, Z.X = 100, start inset 16 and end inset 8, centeredX is (16
        // + 200 - 8) / 2 = 104.
        val freeWidth = r0 - centered.X
        val measureScope = t0
        val layoutDirection = measureScope.layoutDirection
        // Centre within the free width, corrected by the start and end insets.
        val centeredX = (s0.b(measureScope, layoutDirection) + freeWidth - s0.c(measureScope, measureScope.layoutDirection)) / 2
        // The top of Z is v0 above u0.
        scope.h(centered, centeredX, u0 - v0, 0.0f)
        scope.h(w0, 0, u0 - app.gesture.Y, 0.0f)
        val anchor = x0
        // Whenever x0 is present, z0 must be non-null, or the !! below throws.
        if (anchor != null) {
            val x = anchor.b
            val y = u0 - z0!!
            scope.h(y0, x, y, 0.0f)
        }
    }
}
