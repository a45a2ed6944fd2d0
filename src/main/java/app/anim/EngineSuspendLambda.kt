/*
 * Runs `block` as a snapshot-driven flow and collects it with a FlowHandler built around `action`,
 * as a two-argument suspend lambda. `invoke` makes a fresh copy through `create`, which stores the
 * first argument as `scope`, then starts it at label 0. The copy and the handler both reduce `id`
 * to 0 or 1, so any non-zero id acts like 1.
 */
package app.anim

import app.chat4.throwIfFailure
import flows.ValueFlow
import kotlin.jvm.internal.e0_2
import markers.SuspendMarker
import o10.b0_2
import resume.Resumable
import runtime.SnapshotFlows
import suspension.SuspendBlock

class EngineSuspendLambda (
    val block: Function0<*>,
    val action: Function2<*, *, *>,
    c: Resumable?,
    val id: Int
) : SuspendBlock(2, c), Function2<Any?, Any?, Any?> {
    var label: Int = 0
    var scope: Any? = null

    override fun create(
        completion: Resumable,
        lambda: Any?
    ): Resumable {
        // Each call gets its own copy with label 0, so one instance can be invoked many times
        // without sharing label or scope.
        val continuation2 = EngineSuspendLambda(block, action, completion, if (id == 0) 0 else 1)
        continuation2.scope = lambda

        return continuation2
    }


    // State machine: label 0 starts collecting the snapshot flow, label 1 resumes after it.
    override fun invokeSuspend(result: Any?): Any? {
        val code = SuspendMarker.COROUTINE_SUSPENDED

        when(label) {
            0 -> {
                throwIfFailure(result)
                // `scope` is only set by `create`, so this cast fails unless `invoke` (or
                // `create`) ran first with a b0_2 as the lambda argument.
                val associated = (scope as b0_2)
                val countMap = e0_2()

                val flow: ValueFlow = SnapshotFlows.of(block)

                val handler = FlowHandler(
                    countMap,
                    associated,
                    action,
                    if (id == 0) 0 else 1
                )
                // The label must change before `collectWith`: if collection suspends, the later
                // resume re-enters here and takes branch 1, which only checks the result.
                label = 1
                // Any return other than the suspension marker means collection finished without
                // suspending, so the lambda completes at once with Unit.
                if(flow.collectWith(handler, this) != code)
                    return Unit
                return code
            }
            1 -> {
                throwIfFailure(result)
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    override fun invoke(
        p1: Any?,
        p2: Any?
    ): Any? = (
        create(
            p2 as Resumable,
            p1 as b0_2
        ) as EngineSuspendLambda
    ).invokeSuspend(Unit)
}
