/*
 * Runs one suspending call, session.c, as a hand-written coroutine state machine, where label 0
 * makes the call and label 1 handles the resume. mode picks the argument, which is e1.n1_2.Default
 * for 0 and e1.n1_2.UserInput for any other value. invoke copies the instance through f and starts
 * the copy, so each call keeps its own label.
 */
package app.actions

class InputModeCoroutine(
    val session: l2.b9_2,
    completion: gy.c_2<Any?>?,
    val mode: Int,
) : iy.i_2(2, completion), (Any?, Any?) -> Any? {

    var label = 0

    override fun f(completion: gy.c_2<Any?>, value: Any?): gy.c_2<*> =
        when (mode) {
            0 -> InputModeCoroutine(session, completion, 0)
            else -> InputModeCoroutine(session, completion, 1)
        }

    override fun h(value: Any?): Any? {
        val suspended = hy.a_2.COROUTINE_SUSPENDED
        when (mode) {
            0 -> {
                if (label != 0) {
                    if (label != 1) {
                        // A label other than 0 or 1 means the machine was resumed out of order.
                        val exception =
                            IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        throw exception
                    }
                    ff.jc_2.d(value)
                } else {
                    ff.jc_2.d(value)
                    label = 1
                    val priority = e1.n1_2.Default
                    // label is already 1 here, so if session.c suspends and later resumes this
                    // object, h takes the resume branch instead of calling it again.
                    if (session.c(priority, this) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            else -> {
                if (label != 0) {
                    if (label != 1) {
                        val exception =
                            IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        throw exception
                    }
                    ff.jc_2.d(value)
                } else {
                    ff.jc_2.d(value)
                    val priority = e1.n1_2.UserInput
                    label = 1
                    if (session.c(priority, this) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
        }
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        val coroutine = f(completion as gy.c_2<Any?>, value) as InputModeCoroutine
        return coroutine.h(Unit)
    }
}
