/*
 * Coroutine body with two modes, each making one suspending call and then finishing. Mode 0 wraps
 * a new RetryCoroutine and hands it to g1.l_2.h with scope, and any other mode wraps a b2.c_2 and
 * hands it to scope's M0. The value passed to invoke is kept in store and must be an o10.b0_2. It
 * becomes the RetryCoroutine's session, while this object's session becomes its receiver. invoke
 * copies through f and starts the copy, so label and store are never shared between calls.
 */
package app.actions

class ScopedCoroutine(
    val scope: b4.c0_2,
    val session: l2.b9_2,
    completion: gy.c_2<Any?>?,
    val mode: Int,
) : iy.i_2(2, completion), (Any?, Any?) -> Any? {

    var label: Int = 0
    var store: Any? = null

    override fun f(completion: gy.c_2<Any?>, value: Any?): gy.c_2<*> =
        when (mode) {
            0 -> {
                val target = session
                val coroutine = ScopedCoroutine(scope, target, completion, 0)
                coroutine.store = value
                coroutine
            }
            else -> {
                val target = session
                val coroutine = ScopedCoroutine(scope, target, completion, 1)
                coroutine.store = value
                coroutine
            }
        }

    override fun h(value: Any?): Any? {
        when (mode) {
            0 -> {
                val suspended = hy.a_2.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        val exception =
                            IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        throw exception
                    }
                    ff.jc_2.d(value)
                } else {
                    ff.jc_2.d(value)
                    val coroutineScope = store as o10.b0_2
                    val gesture = RetryCoroutine(coroutineScope, session, null)
                    // label turns 1 before the suspending call, so a resume returns Unit instead
                    // of starting the gesture again.
                    label = 1
                    if (g1.l_2.h(scope, gesture, this) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            else -> {
                val suspended = hy.a_2.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        val exception =
                            IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        throw exception
                    }
                    ff.jc_2.d(value)
                } else {
                    ff.jc_2.d(value)
                    val coroutineScope = store as o10.b0_2
                    val block = b2.c_2(coroutineScope, session, null)
                    label = 1
                    // Outside mode 0, scope must also be a b4.t0_2, or this cast throws
                    // ClassCastException before anything suspends.
                    if ((scope as b4.t0_2).M0(block, this) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
        }
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        val coroutine = f(completion as gy.c_2<Any?>, value) as ScopedCoroutine
        return coroutine.h(Unit)
    }
}
