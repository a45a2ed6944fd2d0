/*
 * Watches a gesture as a hand-written coroutine state machine. It waits for a first event whose i
 * is 1 or 3, then waits up to a timeout, and only if that wait ends in b4.q_2 does it start
 * l2.s1_2 and wait once more. Locals are parked in scope, loading, phase and timeoutMillis before
 * each suspending call and read back on resume. f makes a copy that keeps session and receiver and
 * takes its scope from the value passed in.
 */
package app.actions

// Resumable steps: 0/1 wait for the first down, 2 waits out the timeout, 3 waits for the release.
class RetryCoroutine(
    val session: o10.b0_2,
    val receiver: l2.b9_2,
    completion: gy.c_2<Any?>?,
) : iy.h_2(2, completion), (Any?, Any?) -> Any? {

    var loading: r10.r0_2? = null
    var phase: b4.p_2? = null
    var timeoutMillis: Long = 0
    var label: Int = 0
    var scope: Any? = null

    override fun f(completion: gy.c_2<Any?>, value: Any?): gy.c_2<*> {
        val coroutine = RetryCoroutine(session, receiver, completion)
        coroutine.scope = value
        return coroutine
    }

    override fun h(value: Any?): Any? {
        val suspended = hy.a_2.COROUTINE_SUSPENDED
        var result = value
        val pressed: r10.r0_2?
        val gestureScope: b4.r0_2
        val pass: b4.p_2?
        var timedOut = false
        when (label) {
            0, 1 -> {
                val timeout: Long
                if (label == 0) {
                    ff.jc_2.d(result)
                    gestureScope = scope as b4.r0_2
                    pressed = r10.n_2.b(java.lang.Boolean.FALSE)
                    timeout = gestureScope.g().b()
                    pass = b4.p_2.Initial
                    // Everything needed after resuming is saved to fields before label moves to 1,
                    // because locals do not survive the suspension.
                    scope = gestureScope
                    loading = pressed
                    phase = pass
                    timeoutMillis = timeout
                    label = 1
                    result = g1.y3_2.c(gestureScope, false, this, 1)
                    if (result == suspended) {
                        return suspended
                    }
                } else {
                    timeout = timeoutMillis
                    pass = phase
                    pressed = loading
                    gestureScope = scope as b4.r0_2
                    ff.jc_2.d(result)
                }
                val type = (result as b4.x_2).i
                // Events whose i is neither 1 nor 3 end the coroutine here, before pressed is ever
                // reset.
                if (type != 1 && type != 3) {
                    return Unit
                }
                try {
                    val onTimeout = e1.j(pass, null, 2)
                    scope = gestureScope
                    loading = pressed
                    phase = pass
                    label = 2
                    if (gestureScope.h(timeout, onTimeout, this) == suspended) {
                        return suspended
                    }
                } catch (e: b4.q_2) {
                    // A b4.q_2 from the wait marks the timeout by setting timedOut instead of
                    // ending the coroutine. Any other throwable resets pressed to FALSE and is
                    // rethrown.
                    timedOut = true
                } catch (e: Throwable) {
                    (pressed as r10.i1_2).k(null, java.lang.Boolean.FALSE)
                    throw e
                }
            }
            2 -> {
                pass = phase
                pressed = loading
                gestureScope = scope as b4.r0_2
                try {
                    // On resume from the timed wait, the outcome arrives in result, and the same
                    // b4.q_2 and throwable handling is applied around ff.jc_2.d.
                    ff.jc_2.d(result)
                } catch (e: b4.q_2) {
                    timedOut = true
                } catch (e: Throwable) {
                    (pressed as r10.i1_2).k(null, java.lang.Boolean.FALSE)
                    throw e
                }
            }
            3 -> {
                // In label 3 pressed is read from scope, where it was stored before the last
                // suspension, since loading and phase were cleared to null then.
                pressed = scope as r10.r0_2
                try {
                    ff.jc_2.d(result)
                    val change = result as b4.x_2?
                    if (change != null) {
                        change.a()
                    }
                } catch (e: Throwable) {
                    (pressed as r10.i1_2).k(null, java.lang.Boolean.FALSE)
                    throw e
                }
                (pressed as r10.i1_2).k(null, java.lang.Boolean.FALSE)
                return Unit
            }
            else -> {
                val exception =
                    IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                throw exception
            }
        }
        // A wait that ends without b4.q_2 resets pressed to FALSE and finishes.
        if (!timedOut) {
            (pressed as r10.i1_2).k(null, java.lang.Boolean.FALSE)
            return Unit
        }
        try {
            // Before the final wait, l2.s1_2 over pressed and receiver is passed to o10.e0_2.B
            // with o10.c0_2.UNDISPATCHED.
            o10.e0_2.B(
                session,
                null,
                o10.c0_2.UNDISPATCHED,
                l2.s1_2(pressed, receiver, null, 25),
                1,
            )
            scope = pressed
            loading = null
            phase = null
            label = 3
            // A non-null result of the final wait gets a() called. From here every exit resets
            // pressed to FALSE, and throwables are rethrown after the reset.
            result = g1.y3_2.h(gestureScope, pass, this)
            if (result == suspended) {
                return suspended
            }
            val change = result as b4.x_2?
            if (change != null) {
                change.a()
            }
        } catch (e: Throwable) {
            (pressed as r10.i1_2).k(null, java.lang.Boolean.FALSE)
            throw e
        }
        (pressed as r10.i1_2).k(null, java.lang.Boolean.FALSE)
        return Unit
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        val coroutine = f(completion as gy.c_2<Any?>, value) as RetryCoroutine
        return coroutine.h(Unit)
    }
}
