/*
 * Acts as a two-argument callback whose kind picks the branch: one path renders je_2.d with both
 * strings through a composer, the others set field a of an a_2 to an f1_2 built from both strings
 * with tag 1 or 2. Every branch returns Unit.
 */
package app.preview

import app.chat.f1_2
import app.chat4.je_2
import app.coroutines.a_2
import t2.q_2

// Kind 0 invokes a composable preview; the other kinds fill in a request.
class PreviewAndRequestAction(
    @JvmField val kind: Int,
    @JvmField val first: String,
    @JvmField val second: String,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(
        feature10: Any?,
        feature11: Any?,
    ): Any? {
        when (kind) {
            0 -> {
                val composer = feature10 as q_2
                val changed = feature11 as Int
                // Bit 0 of changed, and whether its low two bits differ from 2, go to composer.S;
                // when S returns false, V runs instead of je_2.d.
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    je_2.d(first, second, composer)
                } else {
                    composer.V()
                }
            }
            1 -> {
                val request = feature10 as a_2
                request.a = f1_2(first, second, null, 1)
            }
            else -> {
                val request = feature10 as a_2
                request.a = f1_2(first, second, null, 2)
            }
        }
        return Unit
    }
}
