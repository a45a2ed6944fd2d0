/*
 * Passes scroll and fling leftovers that reach this connection on to owner while isEnabled, and
 * reports back what owner took.
 */
package app.anim

import app.dispatch.ScrollConnection
import app.fling.FlingSpeed

class ClockAdapter(@JvmField val owner: ScrollLogic, @JvmField var isEnabled: Boolean) : ScrollConnection {

    override fun onPostScroll(source: Int, consumed: Long, available: Long): Long {
        if (isEnabled) {
            if (!owner.state.isScrolling()) {
                // The value is converted to owner's axis and direction, dispatched, then converted
                // back, so the return is the consumed amount as an offset.
                return owner.toOffset(
                    owner.reverseIfNeeded(owner.state.dispatchDelta(owner.reverseIfNeeded(owner.toAxis(available))))
                )
            }
        }
        return 0L
    }

    override suspend fun onPostFling(consumed: Long, available: Long): FlingSpeed {
        var left = 0L
        if (isEnabled) {
            if (!owner.isFlinging) {
                // If a fling is already running, nothing is subtracted, so the whole available
                // speed is returned.
                left = owner.fling(available).packed
            }
            left = FlingSpeed.subtract(available, left)
        }
        return FlingSpeed(left)
    }
}
