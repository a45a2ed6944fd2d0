/*
 * A two-argument suspend lambda whose callbackId selects one of three single-step bodies. invoke
 * uses f to build a fresh instance bound to the given completion and runs it. Each body sets label
 * to 1, makes one suspending call with payload and item, and returns cy.c0_2.a once that call
 * completes, either at once or when resumed. Resuming with a label other than 0 or 1 throws
 * IllegalStateException. The three bodies differ only in the call they make: o10.e0_2.o, g1.l_2.h,
 * or g1.c1_2.e with helpers built from item.
 */
package app.ui3

import app.chat4.jc_2
import app.ui3.u0_2
import app.ui3.y0_2

class SuspendWorkLambda(
    @JvmField val payload: b4.c0_2,
    @JvmField val item: y0_2,
    continuation: gy.c_2?,
    @JvmField val callbackId: Int,
) : iy.i_2(2, continuation), ry.p_2 {

    @JvmField
    var label = 0

    /**
     * Every id above 1 maps to 2, so each copy keeps the same body. value is ignored.
     */
    override fun f(completion: gy.c_2?, value: Any?): gy.c_2 = when (callbackId) {
        0 -> SuspendWorkLambda(payload, item, completion, 0)
        1 -> SuspendWorkLambda(payload, item, completion, 1)
        else -> SuspendWorkLambda(payload, item, completion, 2)
    }

    override fun h(result: Any?): Any? {
        when (callbackId) {
            0 -> {
                val coroutineSuspended = hy.a_2.COROUTINE_SUSPENDED
                val label = this.label
                if (label == 0) {
                    jc_2.d(result)
                    // label is advanced before the call, so a resume after suspension goes to the
                    // label 1 branch and skips the call.
                    this.label = 1
                    val launcher = o10.e0_2.o(al.p0_2(payload, item, null, 11), this)
                    if (launcher === coroutineSuspended) return coroutineSuspended
                } else if (label == 1) {
                    jc_2.d(result)
                } else throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                return cy.c0_2.a
            }
            1 -> {
                val coroutineSuspended = hy.a_2.COROUTINE_SUSPENDED
                val label = this.label
                if (label == 0) {
                    jc_2.d(result)
                    this.label = 1
                    val launcher = g1.l_2.h(payload, g1.r1_2(item, null, 3), this)
                    if (launcher === coroutineSuspended) return coroutineSuspended
                } else if (label == 1) {
                    jc_2.d(result)
                } else throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                return cy.c0_2.a
            }
            else -> {
                val coroutineSuspended = hy.a_2.COROUTINE_SUSPENDED
                val label = this.label
                if (label == 0) {
                    jc_2.d(result)
                    this.label = 1
                    val launcher = g1.c1_2.e(payload, e2.a0_2(item, 2), u0_2(item, 0),
                        u0_2(item, 1), qx.h_2(5, item), this)
                    if (launcher === coroutineSuspended) return coroutineSuspended
                } else if (label == 1) {
                    jc_2.d(result)
                } else throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                return cy.c0_2.a
            }
        }
    }

    override fun invoke(v: Any?, p2: Any?): Any? {
        val scope = v as o10.b0_2
        val completion = p2 as gy.c_2
        // The scope is passed to f, which does not use it.
        return (f(completion, scope) as SuspendWorkLambda).h(cy.c0_2.a)
    }
}
