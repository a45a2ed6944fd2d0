/*
 * Turns a border's width, brush and shape into an e1.v_2 node: g builds a new node from them, and
 * h copies each changed value into an existing node. h checks each field on its own and calls M0
 * on the node's I0 once per change, so two changed fields give two calls. equals and hashCode use
 * the same three fields, with width compared through f5.f_2.b.
 */
package app.core.handlers

class BorderModifierNodeElement(
    @JvmField val width: Float,
    @JvmField val brush: o3.s0_2,
    @JvmField val shape: o3.q0_2,
) : h4.x0_2() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BorderModifierNodeElement) return false
        return f5.f_2.b(width, other.width) && brush == other.brush && shape == other.shape
    }

    override fun g(): h3.p_2 = e1.v_2(width, brush, shape)

    override fun h(node: h3.p_2) {
        val borderModifierNode = (node as e1.v_2)
        val drawNode = borderModifierNode.I0
        // Width uses f5.f_2.b here, as equals does, so a value that equals accepts as the same
        // never forces M0.
        if (!f5.f_2.b(borderModifierNode.F0, width)) {
            borderModifierNode.F0 = width
            drawNode.M0()
        }
        if (borderModifierNode.G0 != brush) {
            borderModifierNode.G0 = brush
            drawNode.M0()
        }
        if (borderModifierNode.H0 != shape) {
            borderModifierNode.H0 = shape
            drawNode.M0()
            // Only a shape change reaches this call; width and brush changes stop at M0.
            h4.l_2.t(borderModifierNode).F()
        }
    }

    override fun hashCode(): Int {
        // Folds the fields in the order equals checks them: (width·31 + brush)·31 + shape.
        var result = width.hashCode() * 31
        result = (brush.hashCode() + result) * 31
        return shape.hashCode() + result
    }

    override fun toString(): String {
        val builder = StringBuilder("BorderModifierNodeElement(width=")
        d2.m_2.t(width, builder, ", brush=")
        return builder.append(brush).append(", shape=").append(shape).append(')').toString()
    }
}
