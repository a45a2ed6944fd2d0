/*
 * Wraps one i1.j value for an e1.c1_2 node: g creates a node holding it, and h replaces the node's
 * C0 only when the value differs.
 */
package app.core.handlers

internal class ValueNodeElement(@JvmField val value: i1.j) : h4.x0_2() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValueNodeElement) return false
        return other.value == value
    }

    override fun g(): h3.p_2 {
        val valueNode = e1.c1_2()
        valueNode.C0 = value
        return valueNode
    }

    override fun h(node: h3.p_2) {
        val valueNode = node as e1.c1_2
        val current = valueNode.C0
        if (current != value) {
            // O0 runs before C0 is overwritten, so it still sees the old value.
            valueNode.O0()
            valueNode.C0 = value
        }
    }

    override fun hashCode(): Int = value.hashCode() * 31
}
