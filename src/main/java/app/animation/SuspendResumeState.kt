package app.animation

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

// Holds the suspended state of AnimationRunner.animate between resumptions.
class SuspendResumeState(completion: Continuation<Any?>) : ContinuationImpl(completion) {
    var spec: AnimationState? = null
    var easingHolder: FrameAnimation? = null
    var onResult: Function1<Any?, Any?>? = null
    var scope: Ref.ObjectRef<*>? = null
    var result: Any? = null
    /**
     * Records the suspension point where animate stopped, so it can continue from there.
     */
    var label: Int = 0

    final override fun invokeSuspend(value: Result<Any?>): Any? {
        result = value
        // The sign bit marks that this call is a resumption.
        label = label or Int.MIN_VALUE
        // Passing this continuation lets animate resume at the saved label and restore its saved
        // fields instead of starting over.
        return AnimationRunner.animate(null as AnimationState?, null as FrameAnimation?, 0L, null as Function1<Any?, Any?>?, this)
    }
}
