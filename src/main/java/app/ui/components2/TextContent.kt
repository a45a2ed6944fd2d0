/*
 * Composable text body that hands the captured style values, plus the onTextLayout callback
 * received at call time, to r8_2.d, or calls composer.V instead when S returns false.
 */
package app.ui.components2

import app.coroutines2.r8_2
import s4.n0_2

class TextContent(
    private val text: String,
    private val color: Long,
    private val fontSize: Long,
    private val fontWeight: Long,
    private val letterSpacing: Long,
    private val maxLines: Int,
    private val softWrap: Boolean,
    private val overflow: Int,
    private val minLines: Int,
    private val textStyle: n0_2,
) : ((Any?) -> Unit, t2.q_2, Int) -> Any {
    override fun invoke(
        onTextLayout: (Any?) -> Unit,
        composer: t2.q_2,
        changedFlags: Int,
    ): Any {
        var changed = changedFlags
        // Record whether onTextLayout changed so the composer can skip this group
        if ((changed and 6) == 0) {
            // Worked case: with changedFlags 0 and composer.h returning true, changed becomes 4,
            // so changed and 0x13 is 0, not 18, and S gets true as its second argument.
            changed = changed or (if (composer.h(onTextLayout)) 4 else 2)
        }
        if (composer.S(changed and 1, (changed and 0x13) != 18)) {
            // The last flag argument moves bits 1 to 3 of changed up by 18 places; changed 4 gives
            // 0x100000.
            r8_2.d(
                text,
                null,
                color,
                fontSize,
                null,
                fontWeight,
                null,
                letterSpacing,
                maxLines,
                softWrap,
                overflow,
                minLines,
                onTextLayout,
                textStyle,
                composer,
                0,
                (changed shl 18) and 0x380000,
                10,
            )
        } else {
            composer.V()
        }
        return Unit
    }
}
