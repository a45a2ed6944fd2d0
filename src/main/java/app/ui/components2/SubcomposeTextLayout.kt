/*
 * Lays out text in two subcomposition passes. The measureView slot is measured first and writes a
 * width into widthRef; then the content slot, which receives onTextLayout, is measured using that
 * width. The same TextContent lambda backs both passes, and the final layout takes its width from
 * the first pass and its height from the second placeable. The first slot must be measured before
 * widthRef is read.
 */
package app.ui.components2

import app.ui2.ContentLambda
import f4.y1_2
import kotlin.jvm.internal.Ref
import s4.n0_2

class SubcomposeTextLayout(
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
    private val onTextLayout: (Any?) -> Any?,
) : (y1_2, f5.a_2) -> Any {
    override fun invoke(
        scope: y1_2,
        constraints: f5.a_2,
    ): Any {
        val textContent =
            TextContent(
                text,
                color,
                fontSize,
                fontWeight,
                letterSpacing,
                maxLines,
                softWrap,
                overflow,
                minLines,
                textStyle,
            )
        val screenContent = b3.f_2(textContent, true, -1555994833)

        // Filled with the measured width by the measuring pass below
        val widthRef = Ref.ObjectRef<Any?>()
        val contentLambda =
            ContentLambda(
                discriminator = 27,
                screenContent,
                widthRef,
            )
        val screenContent1 = b3.f_2(contentLambda, true, 1747321005)
        val vals = scope.v0("measureView", screenContent1)
        // Measuring this first slot is what fills widthRef, and only the first subcomposed
        // measurable is used.
        vals[0].D(constraints.a)

        // An unset width throws NullPointerException and a non-number throws ClassCastException;
        // fractional widths truncate, so 120.7 becomes 120.
        val width = (widthRef.element!! as Number).toInt()

        val contentLambda1 =
            ContentLambda(
                discriminator = 28,
                screenContent,
                onTextLayout,
            )
        val screenContent2 = b3.f_2(contentLambda1, true, 169148627)
        val contentVals = scope.v0("content", screenContent2)

        // The measured width is passed for both width arguments, and the layout below is exactly
        // that wide whatever the placeable's own width.
        val placeable = contentVals[0].D(f5.a_2.a(constraints.a, width, width, 0, 0, 12))
        val height = placeable.Y
        val placementBlock = d2.g_2(placeable, 0x10)
        return scope.d0(width, height, emptyMap(), placementBlock)
    }
}
