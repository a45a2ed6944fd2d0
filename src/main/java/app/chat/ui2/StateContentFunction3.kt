/*
 * Serves as a three-argument composable lambda. When config.isGalleryVisible is true, it passes a
 * ListItemClickAction built from onAttachmentClick, attachments and index to h2.h with the
 * modifier from p1. Otherwise it calls k1.d_2.e.
 */
package app.chat.ui2

import app.chat4.h2
import app.coroutines2.k2_2
import app.coroutines2.m2_2

class StateContentFunction3(
    val config: MediaGalleryConfig,
    val onAttachmentClick: (Any?) -> Any?,
    val attachments: List<Any>,
    val index: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val modifier = p1 as h3.q_2
        val composer = p2 as t2.q_2
        var flags = (p3 as Number).toInt()
        
        if (flags and 6 == 0) {
            flags = flags or if (composer.f(modifier)) 4 else 2
        }

        if (flags and 19 == 18 && composer.C()) {
            composer.V()
        } else {
            if (config.isGalleryVisible) {
                composer.b0(968956328)
                composer.b0(-1769855525)
                val action = composer.f(onAttachmentClick)
                val flag = composer.f(attachments)
                val flag2 = composer.d(index)
                // Uses non-short-circuit or, so all three composer calls run each time. The action
                // is rebuilt when any of them returns true or the stored value is t2.m_2.a;
                // otherwise the stored one is reused.
                val andCombined = action or flag or flag2

                var localValue = composer.N()
                if (andCombined || localValue === t2.m_2.a) {
                    val newLocal = ListItemClickAction(onAttachmentClick, attachments, index, 1)
                    composer.m0(newLocal)
                    localValue = newLocal
                }
                composer.q(false)
                // Example: flags 4 gives (4 shl 3) and 112 = 32.
                h2.h(localValue as () -> Unit, modifier, composer, (flags shl 3) and 112, 0)
            } else {
                composer.b0(969136934)
                k2_2.a
                k1.d_2.e(m2_2.X, composer)
            }
            composer.q(false)
        }

        return Unit
    }
}
