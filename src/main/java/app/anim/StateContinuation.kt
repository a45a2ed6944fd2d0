/*
 * Keeps the state of a suspended animateStep call across suspension and re-enters that call when
 * resumed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.anim

import app.input.InputChange
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class StateContinuation(completion: Continuation<Any?>) : ContinuationImpl(completion) {
    @JvmField var onChange: ((Any?) -> Any?)? = null
    @JvmField var change: InputChange? = null
    @JvmField var onResult: DragSession? = null
    @JvmField var lastChange: InputChange? = null
    @JvmField var stateRef: kotlin.jvm.internal.d0_2? = null

    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sign bit marks a resumption for animateStep.
        label = label or Int.MIN_VALUE
        // Passes itself, so animateStep resumes from the saved label; the other arguments are
        // given as null and 0L, so resumed work depends on the fields above.
        return animateStep(null, 0L, null, this)
    }
}
