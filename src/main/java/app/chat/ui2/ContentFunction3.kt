/*
 * Serves as a three-argument composable lambda. p2 is the composer and p3 the integer flags. It
 * opens a group, then calls h2.l if hasInternalPaint is set, or h2.g with resId and contentDescRes
 * otherwise.
 */
package app.chat.ui2

import app.chat4.h2

class ContentFunction3(
    val resId: Int,
    val contentDescRes: Int,
    val hasInternalPaint: Boolean
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val modifier = p1 as h3.q_2
        val composer = p2 as t2.q_2
        var flags = (p3 as Number).toInt()
        
        // Example: flags 16 passes the mask (16 and 17 = 16), but 17 does not.
        if ((flags and 17) == 16 && composer.C()) {
            composer.V()
            return Unit
        }

        if (hasInternalPaint) {
            composer.b0(968622644)
            h2.l(0, composer)
        } else {
            composer.b0(968701632)
            h2.g(resId, contentDescRes, composer, 0)
        }

        composer.q(false)
        return Unit
    }
}
