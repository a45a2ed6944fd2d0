/*
 * Value type for a fade whose alpha is fixed at 0.0. Because the constant comparison of the alpha
 * with itself always matches, equality and the hash effectively depend on animationSpec alone.
 */
package animation.transition

class FadeSpec(val animationSpec: c1.z_2) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FadeSpec) return false

        if (0.0f.compareTo(0.0f) != 0) return false
        if (animationSpec != other.animationSpec) return false

        return true
    }

    override fun hashCode(): Int {
        var result = 0.0f.hashCode()
        result = 31 * result + animationSpec.hashCode()
        return result
    }

    override fun toString(): String =
        "Fade(alpha=0.0, animationSpec=$animationSpec)"
}
