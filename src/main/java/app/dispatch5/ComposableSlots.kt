/*
 * Renders a text label in one of two ways, chosen by kind. Kind 0 sizes a headline to the width
 * available in a ConstraintsScope. Any other kind shows the label through AnimatedSwap. Both paths
 * work the same way: they build a status from the changed flags, ask the composer whether to
 * render, and skip the group when it says no.
 */
package app.dispatch5

import callbacks.InputLambdas
import composables.LambdaFactory
import content.ContentLambdas
import layout.ConstraintsScope
import layout.LayoutHelpers
import layout.SizeModifiers
import material.TypeScale
import material.TypeScaleLocals
import richtext.TextAppearance
import runtime.ComposeContext
import runtime.ComposeMarkers
import shared.TextLabel
import shared.TextUnits
import theme.Dimensions
import theme.ThemeStyles
import transitions.AnimatedSwap
import ui.BlankModifier

class ComposableSlots(
    private val label: String,
    private val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as ConstraintsScope
                val composer = p2 as ComposeContext
                val changed = p3 as Int
                var status = changed
                // When the caller left these scope bits unset, the composer is asked whether the
                // scope changed, and the answer is folded in as 4 (changed) or 2 (unchanged).
                if (changed and 6 == 0) {
                    status = status or if (composer.changed(scope)) 4 else 2
                }
                if (composer.shouldRender(status and 1, status and 0x13 != 18)) {
                    val dpWidth = scope.maxWidth()
                    // Width buckets: below 250 gives 14sp, below 300 gives 18sp, below 600 gives
                    // 24sp, and anything wider gives 28sp, so a width of 280 gets 18sp.
                    val fontSize = if (dpWidth < 250f) {
                        TextUnits.sp(14)
                    } else if (dpWidth < 300f) {
                        TextUnits.sp(18)
                    } else if (dpWidth < 600f) {
                        TextUnits.sp(24)
                    } else {
                        TextUnits.sp(28)
                    }
                    val textStyle = ThemeStyles.headlineStyle(
                        composer.consume(TypeScaleLocals.local) as TypeScale,
                        composer
                    )
                    // Copies the theme headline style and applies the width-based font size chosen
                    // above.
                    val style = TextAppearance.copyWith(
                        textStyle,
                        0L,
                        fontSize,
                        null,
                        null,
                        0L,
                        0,
                        0L,
                        null,
                        null,
                        16777213
                    )
                    val padding = Dimensions.edgePadding
                    // The theme edge padding fills two of the four padding values, and 8 and 0
                    // fill the other two.
                    TextLabel.show(
                        0,
                        0,
                        LayoutHelpers.paddedEach(BlankModifier, padding, 8f, padding, 0f, 8),
                        label, style,
                        composer
                    )
                } else {
                    composer.skipGroup()
                }
                return Unit
            }

            else -> {
                val composer = p2 as ComposeContext
                val changed = p3 as Int
                if (composer.shouldRender(changed and 1, changed and 0x11 != 16)) {
                    val modifier = SizeModifiers.wrapContent(BlankModifier, null, 3)
                    // The InputLambdas instance is created only while the slot still holds the
                    // EMPTY marker, which happens on the first composition. It is then stored so
                    // later recompositions reuse the same object.
                    var rememberedValue = composer.rememberedValue()
                    if (rememberedValue === ComposeMarkers.EMPTY) {
                        rememberedValue = InputLambdas(27)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val lambda = rememberedValue as (Any?) -> Any?
                    val content = LambdaFactory.remember(-874621716, ContentLambdas(7), composer)
                    AnimatedSwap.show(
                        label, modifier, lambda, null,
                        "text change",
                        null,
                        content,
                        composer,
                        1597872,
                        40
                    )
                } else {
                    composer.skipGroup()
                }
                return Unit
            }
        }
    }
}
