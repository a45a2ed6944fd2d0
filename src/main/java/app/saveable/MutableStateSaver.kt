/*
 * Wraps the two-argument save function held in saver.first so that it can save values that sit
 * inside containers. Both branches pass the same c_2 scope through to that function.
 */
package app.saveable

import app.chat7.TaggedHolder
import app.saveable.c_2
import f3.o_2
import app.ui.k1_2
import app.scaffold.state.d_2
import t2.f1_2
import t2.n2_2
import t2.w0_2

// Kind 0 saves a snapshot mutable state; any other kind saves every element of a state list.
class MutableStateSaver(
    @JvmField val saver: TaggedHolder,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, value: Any?): Any? {
        val saverScope = scope as c_2
        when (kind) {
            0 -> {
                val state = value as w0_2<*>
                // Only o_2 states are accepted; any other w0_2 implementation throws rather than
                // being saved.
                if (state !is o_2<*>) {
                    throw IllegalArgumentException("If you use a custom MutableState implementation you have to write a custom Saver and pass it as a saver param to rememberSaveable()")
                }
                val saved = (saver.first as Function2<Any?, Any?, Any?>).invoke(saverScope, state.value)
                // A null result from the inner save function means nothing is saved, so null is
                // returned instead of an f1_2 that pairs the saved value with state.d().
                return if (saved != null) {
                    f1_2(saved, state.d() as n2_2<Any?>)
                } else {
                    null
                }
            }
            else -> {
                val items = (value as d_2).a
                // Each element is saved in order and its result is added even when it is null, so
                // the output has exactly one entry per item.
                val list = ArrayList<Any?>(items.size)
                val size = items.size
                for (i in 0 until size) {
                    val item = items[i] as k1_2
                    list.add((saver.first as Function2<Any?, Any?, Any?>).invoke(saverScope, item))
                }
                return list
            }
        }
    }
}
