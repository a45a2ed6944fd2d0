/*
 * Builds a ChangeSizeNode from the stored animation spec and, on update, copies the spec into an
 * existing node. Equality and hash depend only on the spec and constants, so two elements with
 * equal specs count as equal.
 */
package animation.transition

internal class ChangeSizeElement(@JvmField val animationSpec: c1.d1_2) : h4.x0_2<ChangeSizeNode>() {
    override fun equals(other: Any?): Boolean {
        if (other is ChangeSizeElement && other.animationSpec == this.animationSpec) {
            val alignment = h3.d_2.X
            if (alignment == alignment) {
                return true
            }
        }
        return false
    }

    override fun g(): ChangeSizeNode {
        return ChangeSizeNode(animationSpec)
    }

    override fun h(node: ChangeSizeNode) {
        node.animationSpec = animationSpec
    }

    override fun hashCode(): Int {
        val specHash = animationSpec.hashCode() * 31
        val firstHash = (-1.0f).hashCode() * 31
        return ((-1.0f).hashCode() + firstHash + specHash) * 31
    }
}
