/*
 * Describes a node by its source: g creates a NodeModifier holding source, and h rewrites an
 * existing node's source, then calls h4.l_2.t(modifier).F(). Equality is identity of source.
 */
package app.actions

import h4.x0_2
import app.coroutines2.e1_2

class NodeElement(val source: e1_2) : x0_2() {

    override fun equals(other: Any?): Boolean {
        return this === other || (other is NodeElement && source === other.source)
    }

    override fun g(): h3.p_2 {
        val node = NodeModifier()
        node.source = source
        return node
    }

    override fun h(node: h3.p_2) {
        val modifier = node as NodeModifier
        modifier.source = source
        h4.l_2.t(modifier).F()
    }

    override fun hashCode(): Int {
        return source.hashCode()
    }
}
