/*
 * Runs one flow collection as a resumable coroutine step. `kind` picks which StateCollector
 * variant collects `flow` with `block`. `label` records progress: 0 means not yet started, and a
 * nonzero value means the task is resuming after suspension. `invoke` builds a fresh copy through
 * `f` and runs it with the unit result.
 */
package lifecycle

class SuspendTask(
    val flow: r10.i_2,
    val block: t2.n1_2,
    completion: gy.c_2?,
    val kind: Int
) : iy.i_2(2, completion), ry.p_2 {

    var label = 0

    /**
     * Builds a new task with label 0 for each invocation, so one instance's progress never leaks
     * into another run.
     */
    override fun f(completion: gy.c_2?, value: Any?): gy.c_2 {
        return SuspendTask(flow, block, completion, kind)
    }

    override fun h(result: Any?): Any? {
        val suspended = hy.a_2.COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                if (label != 0) {
                    check(label == 1) { "call to 'resume' before 'invoke' with coroutine" }
                    ff.jc_2.d(result)
                } else {
                    ff.jc_2.d(result)
                    label = 1
                    // When collection suspends, the marker is returned so that resumption
                    // re-enters `h` with label 1 and takes the check branch.
                    if (flow.b(StateCollector(block, 1), this) === suspended) {
                        return suspended
                    }
                }
            }
            1 -> {
                if (label != 0) {
                    // Labels 1 and 2 are both valid on resume here, because this kind can take
                    // either of two suspending paths.
                    check(label == 1 || label == 2) { "call to 'resume' before 'invoke' with coroutine" }
                    ff.jc_2.d(result)
                } else {
                    ff.jc_2.d(result)
                    val ctx = gy.i_2.X
                    if (ctx == gy.i_2.X) {
                        label = 1
                        if (flow.b(StateCollector(block, 0), this) === suspended) {
                            return suspended
                        }
                    } else {
                        label = 2
                        // Label 2 marks that a kind-0 task was run in a different context instead
                        // of collecting directly.
                        if (o10.e0_2.N(ctx, SuspendTask(flow, block, null, 0), this) === suspended) {
                            return suspended
                        }
                    }
                }
            }
            else -> {
                if (label != 0) {
                    check(label == 1) { "call to 'resume' before 'invoke' with coroutine" }
                    ff.jc_2.d(result)
                } else {
                    ff.jc_2.d(result)
                    label = 1
                    if (flow.b(StateCollector(block, 3), this) === suspended) {
                        return suspended
                    }
                }
            }
        }
        return cy.c0_2.a
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (f(completion as gy.c_2?, scope as o10.b0_2?) as SuspendTask).h(cy.c0_2.a)
    }
}
