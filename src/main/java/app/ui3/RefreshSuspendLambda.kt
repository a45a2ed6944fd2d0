/*
 * A three-argument suspend lambda. invoke copies the captured payload, item and callbackId into a
 * fresh instance, stores the press scope and offset in it, and starts it. The state machine first
 * launches work through o10.e0_2.B with the offset. It then suspends on the press scope's f until
 * that returns a Boolean, and finally launches a second task that receives the Boolean.
 */
package app.ui3

import app.chat4.jc_2
import app.anim.n2_2

class RefreshSuspendLambda(
    @JvmField val payload: o10.b0_2,
    @JvmField val item: t2.w0_2,
    @JvmField val callbackId: i1.j,
    continuation: gy.c_2?,
) : iy.i_2(3, continuation), ry.q_2 {

    @JvmField
    var label = 0

    @JvmField
    var user: n2_2? = null

    @JvmField
    var chatClient = 0L

    override fun invoke(v: Any?, c: Any?, p: Any?): Any? {
        val pressScope = v as n2_2
        val offset = (c as n3.c_2).a
        val completion = p as gy.c_2
        // Each call builds a new instance, so invocations never share label, user or chatClient.
        val suspend = RefreshSuspendLambda(payload, item, callbackId, completion)
        suspend.user = pressScope
        suspend.chatClient = offset
        return suspend.h(cy.c0_2.a)
    }

    override fun h(result: Any?): Any? {
        val coroutineSuspended = hy.a_2.COROUTINE_SUSPENDED
        val label = this.label
        val payload = this.payload
        var outcome = result
        if (label == 0) {
            jc_2.d(outcome)
            val user = this.user
            val chatClient = this.chatClient
            o10.e0_2.B(payload, null, null, e1.c_2(4, chatClient, null, item, callbackId), 3)
            // label is set before suspending so that the resume takes the label 1 branch.
            this.label = 1
            outcome = user!!.f(this)
            if (outcome === coroutineSuspended) return coroutineSuspended
        } else if (label == 1) {
            jc_2.d(outcome)
        } else throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        val released = outcome as Boolean
        o10.e0_2.B(payload, null, null, al.z0_2(item, released, callbackId, null), 3)
        return cy.c0_2.a
    }
}
