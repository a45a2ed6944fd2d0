/*
 * Draws a small filled circle inside a CircularLayoutScope using the composer passed in. kind
 * decides where the two colors come from, and tinted picks between them. invoke first adds a
 * result bit to flags, then lets composer.S choose between emitting the circle and calling
 * composer.V. Both kinds return cy.c0_2.a.
 */
package app.channels

import circular.CircularLayoutScope
import circular.ColorBox
import theme.AppColors

class CircularLayoutLambda(@JvmField val kind: Int, @JvmField val tinted: Boolean) : ry.q_2 {
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        val layout = p0 as CircularLayoutScope
        val composer = p1 as t2.q_2
        var flags = p2 as Int
        when (kind) {
            0 -> {
                // If neither bit 2 nor bit 4 (mask 6) is set yet, bit 8 selects whether f or h is
                // called on layout, and a true result adds 4 while a false one adds 2; for
                // example, flags 0 with f returning true becomes 4.
                if ((flags and 6) == 0) {
                    flags = flags or if (if ((flags and 8) == 0) composer.f(layout) else composer.h(layout)) 4 else 2
                }
                // 0x13 keeps bits 1, 2 and 16, so the second argument is false only when those
                // bits are exactly 18 (2 and 16 set, 1 clear): flags 18 gives false, while flags 4
                // or 19 give true.
                if (composer.S(flags and 1, (flags and 0x13) != 18)) {
                    val indicator = k1.y1_2.j(h3.n_2.X, 12f)
                    val positioned = indicator.d(ColorBox())
                    // Kind 0 takes the tinted color from a fixed ARGB literal and the other from
                    // o3.u_2.c, whereas kind 1 reads both from AppColors.
                    val color = if (tinted) o3.b0_2.d(4283215696L) else o3.u_2.c
                    val circleShape = s1.e_2.a
                    k1.p_2.a(e1.p_2.h(e1.p_2.g(positioned, color, circleShape), 1f, (composer.j(l2.n0_2.a) as l2.m0).n, circleShape), composer, 0)
                } else {
                    composer.V()
                }
                return cy.c0_2.a
            }
            else -> {
                if ((flags and 6) == 0) {
                    flags = flags or if (if ((flags and 8) == 0) composer.f(layout) else composer.h(layout)) 4 else 2
                }
                if (composer.S(flags and 1, (flags and 0x13) != 18)) {
                    val indicator = k1.y1_2.j(h3.n_2.X, 12f)
                    val positioned = indicator.d(ColorBox())
                    val color = if (tinted) AppColors.indicatorActive else AppColors.indicatorInactive
                    val circleShape = s1.e_2.a
                    k1.p_2.a(e1.p_2.h(e1.p_2.g(positioned, color, circleShape), 1f, (composer.j(l2.n0_2.a) as l2.m0).n, circleShape), composer, 0)
                } else {
                    composer.V()
                }
                return cy.c0_2.a
            }
        }
    }
}
