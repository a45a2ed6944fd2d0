package app.anim

import kotlin.jvm.internal.d0_2
import suspension.ContinuationStep

class OffsetContinuation(
    val owner: ScrollLogic,
    completion: ContinuationStep?
) : ContinuationStep(completion) {

    var ref: d0_2? = null
    var result: Any? = null

    var stateBits: Int = 0

    override fun invokeSuspend(
        result: Any?
    ): Any? {
        this.result = result
        // Sets the sign bit to mark that this continuation is being resumed.
        stateBits = stateBits or Integer.MIN_VALUE
        // Re-enters settle with this instance, which now carries the resumed result and the marked
        // stateBits.
        return owner.settle(0L, this)
    }
}
