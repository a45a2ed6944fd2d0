package animation.transition

/**
 * Size change parameters of an animation; clipping is always enabled.
 *
 * @param alignment The alignment option to anchor the content during size animation.
 * @param size The target size that the ChangeSize animation will run towards.
 * @param animationSpec Animation to be used for size change.
 */
class ChangeSize(
    @JvmField val alignment: h3.i_2,
    @JvmField val size: Function1<*, *>,
    @JvmField val animationSpec: c1.z_2
) {
    /**
     * Compares the same three fields that hashCode combines, so equal instances always hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChangeSize) return false
        return alignment == other.alignment &&
                size == other.size &&
                animationSpec == other.animationSpec
    }

    /**
     * Combines alignment, size and animationSpec with multiplier 31, then adds the hash of the
     * constant clip flag.
     */
    override fun hashCode(): Int {
        val alignmentHash = alignment.hashCode() * 31
        val sizeHash = a0.t_2.k(size, alignmentHash, 31)
        val specHash = (animationSpec.hashCode() + sizeHash) * 31
        return true.hashCode() + specHash
    }

    /**
     * clip=true is written as a constant because clipping has no field and is always on.
     */
    override fun toString(): String {
        return "ChangeSize(alignment=$alignment, size=$size, animationSpec=$animationSpec, clip=true)"
    }
}
