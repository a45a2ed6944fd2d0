/*
 * Dispatches on itemId to one of two composable bodies that work through the composer passed as
 * the second argument. itemId 0 turns a text style, a minimum line count (size) and a maximum line
 * count (seed) into a height-constraining modifier. It measures one and two lines of sample text,
 * caches each step in the composer's slots, and derives the height bounds from them. Any other
 * itemId draws callbackId as a tab title, colored as selected when size equals seed. On every path
 * each group that is started is also ended, which keeps slot positions aligned.
 */
package app.ui3

import app.ui2.AppColors
import app.ui2.ColorDefaults
import app.ui2.ToolbarStyle
import k1.y1_2
import app.coroutines2.h9_2
import app.coroutines2.i9_2
import t2.r2_2

class ComposableLambda(
    @JvmField val callbackId: Any?,
    @JvmField val size: Int,
    @JvmField val seed: Int,
    @JvmField val itemId: Int,
) : ry.q_2 {

    override fun invoke(v: Any?, v2: Any?, v3: Any?): Any? = when (itemId) {
        0 -> {
            val textStyle = callbackId as s4.n0_2
            v as h3.q_2
            val composer = v2 as t2.q_2
            v3 as Int
            // This group is ended by composer.q(false) on both paths below.
            composer.b0(408240218)
            val minLines = size
            val maxLines = seed
            t1.n0_2.y(minLines, maxLines)
            var modifier: h3.q_2 = h3.n_2.X
            // The default range of one line to unlimited lines needs no constraint, so the plain
            // modifier is returned.
            if (minLines == 1 && maxLines == Int.MAX_VALUE) {
                composer.q(false)
            } else {
                val density = composer.j(i4.n1_2.h) as f5.c_2
                val fontFamilyResolver = composer.j(i4.n1_2.k) as w4.i_2
                val layoutDirection = composer.j(i4.n1_2.n) as f5.m_2
                val empty = t2.m_2.a

                // Each cached value follows the same pattern: compare its inputs with f or d, read
                // the next slot with N(), then recompute and store with m0 if any input changed or
                // the slot still holds the empty sentinel. Slots are read in a fixed order, so
                // adding or reordering a read shifts every later slot.
                val styleChanged = composer.f(textStyle) or composer.d(layoutDirection.ordinal)
                var resolvedStyle = composer.N()
                if (styleChanged || resolvedStyle === empty) {
                    resolvedStyle = s4.e0_2.h(textStyle, layoutDirection)
                    composer.m0(resolvedStyle)
                }
                val style = resolvedStyle as s4.n0_2

                val fontChanged = composer.f(fontFamilyResolver) or composer.f(style)
                var typeface = composer.N()
                if (fontChanged || typeface === empty) {
                    val spanStyle = style.a
                    // A missing weight, style or synthesis falls back to w4.s_2.v0, 0 or 65535
                    // before the typeface is resolved.
                    val fontWeight = spanStyle.c ?: w4.s_2.v0
                    val fontStyle = spanStyle.d?.a ?: 0
                    val fontSynthesis = spanStyle.e?.a ?: 65535
                    typeface = (fontFamilyResolver as w4.k).b(spanStyle.f, fontWeight, fontStyle, fontSynthesis)
                    composer.m0(typeface)
                }
                val typefaceState = typeface as r2_2

                // Height of one line of the sample text
                val typefaceValue = typefaceState.value
                val inputsChanged = composer.f(density) or composer.f(fontFamilyResolver) or
                    composer.f(textStyle) or composer.d(layoutDirection.ordinal)
                val oneLineChanged = composer.f(typefaceValue) or inputsChanged
                var oneLine = composer.N()
                if (oneLineChanged || oneLine === empty) {
                    // The height is the low 32 bits of the packed measurement.
                    oneLine = (t1.a1_2.a(style, density, fontFamilyResolver, t1.a1_2.a, 1) and 0xFFFFFFFFL).toInt()
                    composer.m0(oneLine)
                }
                val firstLineHeight = (oneLine as Number).toInt()

                // Height of two lines of the sample text
                val typefaceValue2 = typefaceState.value
                val densityOrResolverChanged = composer.f(density) or composer.f(fontFamilyResolver)
                val twoLinesChanged = composer.f(textStyle) or densityOrResolverChanged or
                    composer.d(layoutDirection.ordinal) or composer.f(typefaceValue2)
                var twoLines = composer.N()
                if (twoLinesChanged || twoLines === empty) {
                    val sample = t1.a1_2.a
                    twoLines = (t1.a1_2.a(style, density, fontFamilyResolver, sample + "\n" + sample, 2) and
                        0xFFFFFFFFL).toInt()
                    composer.m0(twoLines)
                }
                // lineHeight is the extra height that the second line adds. For example, 40 for
                // two lines minus 22 for one gives 18.
                val lineHeight = (twoLines as Number).toInt() - firstLineHeight

                var maxHeight: Int? = null
                // With minLines 3, firstLineHeight 22 and lineHeight 18, minHeight is 2 * 18 + 22
                // = 58. With minLines 1, minHeight stays null.
                val minHeight: Int? = if (minLines == 1) null else (minLines - 1) * lineHeight + firstLineHeight
                if (maxLines != Int.MAX_VALUE) {
                    // A maxLines of Int.MAX_VALUE means there is no upper bound.
                    maxHeight = (maxLines - 1) * lineHeight + firstLineHeight
                }
                // NaN is passed for any side that has no bound.
                modifier = y1_2.e(
                    modifier,
                    if (minHeight != null) density.K(minHeight) else Float.NaN,
                    if (maxHeight != null) density.K(maxHeight) else Float.NaN,
                )
                composer.q(false)
            }
            modifier
        }
        else -> {
            val title = callbackId as String
            val tabScope = v as k1.y_2
            val composer = v2 as t2.q_2
            var flags = v3 as Int
            // When bits 1 and 2 of flags are both clear, they are set to 4 if composer.f reports a
            // change in tabScope, and to 2 otherwise.
            if (flags and 6 == 0) {
                flags = flags or (if (composer.f(tabScope)) 4 else 2)
            }
            // composer.S decides, from bit 0 of flags and whether the 0x13 bits differ from 18,
            // whether to compose the body; if it declines, composer.V() is called instead.
            if (composer.S(flags and 1, (flags and 0x13) != 18)) {
                val typography = ToolbarStyle.textStyle(composer.j(i9_2.a) as h9_2)
                val color: Long
                // Both color paths open and close a group, so slot positions match whichever path
                // runs.
                if (size == seed) {
                    composer.b0(652333758)
                    composer.q(false)
                    color = AppColors.selectedTabColor
                } else {
                    composer.b0(652417334)
                    color = ColorDefaults.unselectedTabColor(composer.j(l2.n0_2.a) as l2.m0, composer)
                    composer.q(false)
                }
                val tabStyle = s4.n0_2.a(typography, color, 0L, null, null, 0L, 0, 0L, null, null, 16777214)
                val alignment = h3.d_2.B0
                ff.g1_2.a(0, 0, 0, 24, k1.d_2.x(tabScope.a(h3.n_2.X, alignment), 16f, 0.0f, 2), title, tabStyle, composer)
            } else {
                composer.V()
            }
            cy.c0_2.a
        }
    }
}
