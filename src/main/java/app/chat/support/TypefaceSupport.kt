/*
 * Clamps offsets to their non-positive parts and synthesizes bold or italic typefaces when a
 * resource font lacks the requested weight or style. resolveAdjustedTypeface checks the synthesis
 * flags against the font's own weight and style. It then picks a coarse style constant before API
 * 28 or an exact weight from API 28 on.
 */
package app.chat.support

import android.graphics.Typeface
import android.os.Build
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.ResourceFont

// Keeps only the non-positive part of each offset component
fun negativeOffsetComponents(offset: Offset): Pair<Float, Float> {
    // Example: (5, -3) becomes (0, -3).
    val x = if (offset.x > 0f) 0f else offset.x
    val y = if (offset.y > 0f) 0f else offset.y
    return Pair(x, y)
}

internal fun resolveAdjustedTypeface(
    synthesis: Int,
    typeface: Any?,
    font: ResourceFont,
    fontWeight: FontWeight,
    fontStyle: Int
): Any? {
    // Values that are not platform Typefaces are returned untouched.
    if (typeface !is Typeface) return typeface

    // Bold is synthesized only when a bold weight is requested and the font itself is lighter
    val needsToBeBolder = (synthesis and 1) != 0 &&
            font.weight != fontWeight &&
            fontWeight >= FontWeight.W600 &&
            font.weight.weight < FontWeight.W600.weight
    val needsToBeSkewed = (synthesis and 2) != 0 && fontStyle != font.style.value

    if (!needsToBeBolder && !needsToBeSkewed) {
        return typeface
    }

    // Before API 28, Typeface.create only takes the four coarse style constants.
    if (Build.VERSION.SDK_INT < 28) {
        val isItalic = needsToBeSkewed && fontStyle == FontStyle.Italic.value
        val style = when {
            isItalic && needsToBeBolder -> Typeface.BOLD_ITALIC
            needsToBeBolder -> Typeface.BOLD
            isItalic -> Typeface.ITALIC
            else -> Typeface.NORMAL
        }
        return Typeface.create(typeface, style)
    }

    // Example: with bold needed, a W400 font asked for W700 is created at weight 700. Italic
    // follows the request when skewing, and otherwise the font's own style.
    val weightValue = if (needsToBeBolder) fontWeight.weight else font.weight.weight
    val italic = if (needsToBeSkewed) {
        fontStyle == FontStyle.Italic.value
    } else {
        font.style.value == FontStyle.Italic.value
    }
    return Typeface.create(typeface, weightValue, italic)
}
