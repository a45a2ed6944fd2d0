package ui.brush

import graphics.ColorConstants
import graphics.SolidBrush

/**
 * Paint style that renders with a brush at a given alpha.
 *
 * @property brush the brush used to render the paint.
 * @property alpha the alpha used to render the paint.
 */
class BrushStyle(override val brush: SolidBrush, override val alpha: Float) : PaintStyle {

    /**
     * Always the unspecified size, whatever the brush and alpha.
     */
    override val size: Long
        get() = ColorConstants.unspecifiedSize

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrushStyle) return false

        if (brush != other.brush) return false
        // compareTo gives a total order, so two NaN alphas count as equal, keeping equals
        // consistent with alpha.hashCode().
        if (alpha.compareTo(other.alpha) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = brush.hashCode()
        result = 31 * result + alpha.hashCode()
        return result
    }

    override fun toString(): String {
        return "BrushStyle(value=$brush, alpha=$alpha)"
    }
}
