package app.ui

import app.animation.LayoutResult
import app.animation.Modifier2
import app.animation.RangedValue

/** Wraps another [Modifier2] and resolves it with a copy of the given [RangedValue]. */
class ModifierWrapper(val delegate: Modifier2) : Modifier2 {
    /**
     * Equality depends only on delegate, and hashCode matches it, so wrappers around equal
     * delegates compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ModifierWrapper) {
            return false
        }
        return delegate == other.delegate
    }

    override fun hashCode(): Int {
        return delegate.hashCode()
    }

    override fun resolve(range: RangedValue): LayoutResult {
        // delegate to inner modifier
        return delegate.resolve(RangedValue(range))
    }
}
