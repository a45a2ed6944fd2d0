package app.animation

/**
 * Pairs one keyframe's AnimationVector with its easing. Two instances are equal when both fields
 * are equal, and hashCode uses only those fields plus a constant, which keeps it consistent with
 * equals.
 */
class KeyframeSpecElementInfo(
    val vectorValue: AnimationVector,
    val easing: NavRoutes
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is KeyframeSpecElementInfo) {
            if (vectorValue == other.vectorValue && easing == other.easing) {
                return true
            }
        }
        return false
    }

    // The arc mode is always 0 and only adds a constant to the hash.
    override fun hashCode(): Int =
        (vectorValue.hashCode() * 31 + easing.hashCode()) * 31 + 0.hashCode()

    override fun toString(): String =
        "VectorizedKeyframeSpecElementInfo(vectorValue=$vectorValue, easing=$easing, arcMode=ArcMode(value=0))"
}
