package app.animation

import util.HashUtils

class FloatKeyedPair(
    val value: Float,
    var easing: NavRoutes
) {
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other is FloatKeyedPair) {
            // Float.equals treats NaN as equal to NaN and 0.0f as unequal to -0.0f, unlike ==.
            if (other.value.equals(value) && other.easing == easing) {
                return true
            }
        }
        return false
    }

    // The fixed arc mode (0) is folded into the hash between value and easing.
    override fun hashCode(): Int =
        HashUtils.mixHash(0, value.hashCode() * 31, 31) + easing.hashCode()
}
