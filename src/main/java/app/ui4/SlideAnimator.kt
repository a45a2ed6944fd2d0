/*
 * Slides a view by an amount along an axis chosen by direction and returns the animator for
 * chaining; the companion also turns simple tag markup into HTML for HtmlText and coerces lists to
 * b_2.
 */
package app.ui4

import android.view.View
import android.view.ViewPropertyAnimator
import androidx.compose.runtime.Composable
import app.chat4.HtmlText
import h3.q_2
import l10.c_2
import m10.b_2
import m10.e_2
import m10.h_2
import s4.n0_2

class SlideAnimator(val direction: Int) {

    companion object {
        @Composable
        fun renderStyledText(text: String, textStyle: n0_2, modifier: q_2, maxLines: Int = Int.MAX_VALUE, overflow: Int = 1) {
            // Tags are matched case-sensitively, so "a\n<green>b</green>" becomes "a<br><span
            // …>b</span>".
            val processedText = text
                .replace("<green>", "<span style=\"color: #009475; font-weight: 500\">", false)
                .replace("</green>", "</span>", false)
                .replace("\n", "<br>", false)

            HtmlText(processedText, modifier, textStyle, false, overflow, maxLines, null, 0L, 0, null) { }
        }

        fun <T> asImmutableList(items: List<T>): b_2<T> {
            // A b_2 passes through unchanged and a c_2 goes through e(); any other list, or a null
            // result from e(), falls back to h_2.Y.d.
            return when {
                items is b_2 -> items
                else -> when (items) {
                    is c_2 -> (items as e_2<T>).e()
                    else -> null
                } ?: h_2.Y.d(items)
            }
        }
    }

    fun animateTranslation(view: View, value: Int): ViewPropertyAnimator {
        // Direction 1 gives -value on X (40 gives -40f), 0 gives +value on Y, and any other number
        // gives +value on X.
        return when (direction) {
            1 -> {  // Left
                view.animate().translationX((-value).toFloat())
            }
            0 -> {  // Down
                view.animate().translationY(value.toFloat())
            }
            else -> {  // Default case
                view.animate().translationX(value.toFloat())
            }
        }
    }
}
