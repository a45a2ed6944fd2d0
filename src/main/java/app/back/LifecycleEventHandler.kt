/*
 * A lifecycle observer whose behaviour depends on kind. Kind 0 forwards every event, with its
 * dispatcher and activity, to m_2.l. Kind 1 invokes the Function0 held in a w0_2 when the expected
 * event arrives. Any other kind, on the expected event, recomputes holder.d() and stores it unless
 * holder.b() equals d_2.a.
 */
package app.back

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.back.m_2
import rd.a_2
import rd.d_2
import t2.w0_2

class LifecycleEventHandler(
    val kind: Int,
    val owner: Any,
    val target: Any
) : LifecycleEventObserver {

    /**
     * owner and target are cast according to kind, so their types must match the kind or a
     * ClassCastException is thrown.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> {
                val dispatcher = owner as OnBackPressedDispatcher
                val activity = target as m_2
                m_2.l(dispatcher, activity, source, event)
            }
            1 -> {
                val expectedEvent = owner as Lifecycle.Event
                val state = target as w0_2
                if (event == expectedEvent) {
                    (state.value as Function0<*>).invoke()
                }
            }
            else -> {
                val expectedEvent = owner as Lifecycle.Event
                val holder = target as a_2
                if (event == expectedEvent) {
                    if (holder.b() != d_2.a) {
                        val newState = holder.d()
                        holder.d.setValue(newState)
                    }
                }
            }
        }
    }
}
