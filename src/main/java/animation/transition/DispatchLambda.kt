/*
 * Packs many small callbacks into one single-argument function object. The flag fixed at
 * construction picks a branch in invoke, and the two captured receivers are cast to whatever that
 * branch needs, so a wrong pairing of flag and receivers fails with ClassCastException. The
 * branches place a measured child at the origin, route motion events, settle a callback holder
 * when a task ends, map a list index to an item, register or tear down callbacks, and fail queued
 * updates. MeasureSourceLambda builds this class with flag 0 as its placement block.
 */
package animation.transition

import android.content.Context
import android.os.CancellationSignal
import android.view.Choreographer
import android.view.MotionEvent
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Placeable
import androidx.lifecycle.Lifecycle
import serialization.DispatchFunction
import app.chat5.SwitchLambda
import java.io.File
import java.util.ArrayList
import java.util.concurrent.CancellationException
import app.navigation2.ConverterFunction
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Lambda
import navigation.DispatchingFunction

class DispatchLambda(
    val dispatchLambdaFlag: Int,
    val receiverOne: Any?,
    val receiverTwo: Any?
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (dispatchLambdaFlag) {
            0 -> {
                // Used by MeasureSourceLambda: places the child at the origin with the layer
                // setting taken from layoutInfo.c.j().
                val placeable = receiverOne as Placeable
                val layoutInfo = receiverTwo as b1.l0_2
                val scope = p1 as Placeable.PlacementScope
                with(scope) { placeable.place(0, 0, layoutInfo.c.j()) }
                return Unit
            }

            1 -> {
                // Only on ACTION_DOWN (actionMasked 0) does the handler's Boolean result mark the
                // holder Dispatching or NotDispatching for the gesture; for every other action the
                // handler still runs, but its result is dropped.
                val event = p1 as MotionEvent
                val task = receiverTwo as b4.e0_2
                val holder = receiverOne as qb.g_2

                if (event.actionMasked == 0) {
                    holder.Z = if ((task.g() as b4.f0_2).invoke(event) as Boolean) {
                        b4.d0_2.Dispatching
                    } else {
                        b4.d0_2.NotDispatching
                    }
                } else {
                    (task.g() as b4.f0_2).invoke(event)
                }
                return Unit
            }

            2 -> {

                // A null Throwable means normal completion, and the value from receiverTwo's Q()
                // goes to callback.a. A CancellationException sets d, and a, b and c are cleared
                // only if the bridge exists and its Y.cancel(true) returns true. Any other error
                // is passed to callback.b(error).
                val error = p1 as Throwable?
                val callback = receiverOne as k5.i_2

                if (error != null) {

                    if (error is CancellationException) {

                        callback.d = true
                        val bridge = callback.b

                        if (bridge != null) {
                            if (bridge.Y.cancel(true)) {
                                callback.a = null
                                callback.b = null
                                callback.c = null
                            }
                        }

                    } else {
                        callback.b(error)
                    }

                } else {

                    val deferred = receiverTwo as o10.i0_2
                    callback.a(deferred.Q())
                }
                return Unit
            }

            3 -> {

                // Same as flag 0, but the layer setting comes from layerHolder.C0.
                val scope = p1 as Placeable.PlacementScope
                val placeable = receiverOne as Placeable
                val layerHolder = receiverTwo as h3.u_2

                with(scope) { placeable.place(0, 0, layerHolder.C0) }
                return Unit
            }

            4 -> {

                // Index-to-item adapter: p1 indexes receiverTwo, and both the index and that
                // element go to the SwitchLambda. An index outside the list throws
                // IndexOutOfBoundsException.
                val index = (p1 as Number).toInt()
                val nodes = receiverTwo as List<*>
                return (receiverOne as SwitchLambda).invoke(index, nodes[index])
            }

            5 -> {

                // Same as flag 4.
                val index = (p1 as Number).toInt()
                val nodes = receiverTwo as List<*>
                return (receiverOne as SwitchLambda).invoke(index, nodes[index])
            }

            6 -> {

                // Registers on the application context rather than on the given context, then
                // returns a c.g_2 built from 7 and the same two receivers.
                val context = receiverOne as Context
                val callbacks = receiverTwo as i4.m0
                (context.applicationContext).registerComponentCallbacks(callbacks)

                return c.g_2(7, context, callbacks)
            }

            7 -> {

                // Same as flag 6, but with a different callbacks type and 8 passed to c.g_2.
                val context = receiverOne as Context
                val callbacks = receiverTwo as i4.n0_2
                (context.applicationContext).registerComponentCallbacks(callbacks)

                return c.g_2(8, context, callbacks)
            }

            8 -> {

                val owner = receiverOne as c2.u_2
                return i4.z1_2(owner, a4.b_2(5, receiverTwo as i4.q0_2))
            }

            9 -> {

                // Under the lock on subscription.c, sets e. It then walks the first Z slots of
                // registry.X, skips slots whose get() yields null, calls a with the view b when
                // one is present, and clears b. Finally it resets the registry with g(). The
                // holder's Y.b and Y.a are touched only after the lock is released.
                val subscription = receiverOne as i4.z1_2
                val holder = receiverTwo as i4.q0_2
                synchronized(subscription.c) {
                    subscription.e = true
                    val registry = subscription.d
                    val entries = registry.X
                    for (index in 0 until registry.Z) {
                        val ref = (entries[index] as h4.c2_2).get() as x4.m_2? ?: continue
                        ref.b?.let { view -> ref.a(view) }
                        ref.b = null
                    }

                    subscription.d.g()
                }

                holder.Y.b.set(null)
                holder.Y.a.e()
                return Unit
            }

            10 -> {

                // The removal from u0 happens while holding holder.s0.
                val holder = receiverOne as i4.t0_2
                val entry = receiverTwo as i4.u0_2

                synchronized(holder.s0) { holder.u0.remove(entry) }
                return Unit
            }

            11 -> {

                // holder.Y must really be a Choreographer, or the cast throws.
                val holder = receiverOne as i4.v0_2
                val callback = receiverTwo as i4.u0_2
                (holder.Y as Choreographer).removeFrameCallback(callback)

                return Unit
            }

            12 -> {

                // Returns at once once holder.Z is set. Otherwise it always stores the content. On
                // the first call (r0 null) it remembers the parent lifecycle and adds the holder
                // as an observer. On later calls the content is pushed through Y.C only when the
                // parent is at least CREATED. Example: with the parent in INITIALIZED, the new
                // content is kept in s0 and C is not called.
                val owners = p1 as i4.l_2
                val holder = receiverOne as i4.i3_2
                val content = receiverTwo as Function2<*, *, *>

                if (holder.Z) return Unit

                val parent: Lifecycle = owners.a.k()
                holder.s0 = content
                if (holder.r0 == null) {
                    holder.r0 = parent
                    parent.addObserver(holder)
                } else if (parent.currentState >= Lifecycle.State.CREATED) {
                    holder.Y.C(
                        b3.f_2(i4.h3_2(holder, content, 1), true, 1330788943)
                    )
                }

                return Unit
            }

            13 -> {

                // The incoming modifier comes first in the chain, and the captured one is appended
                // after it.
                val modifier = p1 as Modifier
                val owner = receiverOne as h4.h0_2
                owner.f0(modifier.then(receiverTwo as Modifier))

                return Unit
            }

            14 -> {

                val signal = receiverOne as CancellationSignal
                val launcher = receiverTwo as o10.v1_2
                // The signal is cancelled before launcher.k(null) runs.
                signal.cancel()
                launcher.k(null)

                return Unit
            }

            15 -> {

                val index = (p1 as Number).toInt()
                val nodes = receiverTwo as List<*>
                return (receiverOne as SwitchLambda).invoke(index, nodes[index])
            }

            16 -> {

                // The position provider is set before o() is called, and each call returns a new
                // j5.l_2.
                val holder = receiverOne as j5.c0_2
                holder.setPositionProvider(receiverTwo as j5.f0_2)
                holder.o()

                return j5.l_2()
            }

            17 -> {

                // Like flag 4, but the index and element go to a DispatchFunction.
                val index = (p1 as Number).toInt()
                return (receiverOne as DispatchFunction).invoke(
                    index,
                    (receiverTwo as List<*>)[index]
                )
            }

            18 -> {

                // Places at the origin through PlacementScope.r, with the layer setting from C0.
                val scope = p1 as Placeable.PlacementScope
                val placeable = receiverOne as Placeable
                Placeable.PlacementScope.r(scope, placeable, 0, 0, (receiverTwo as o3.o_2).C0, 4)

                return Unit
            }

            19 -> {

                // Same as flag 18, but the layer setting comes from N0.
                val scope = p1 as Placeable.PlacementScope
                val placeable = receiverOne as Placeable
                Placeable.PlacementScope.r(scope, placeable, 0, 0, (receiverTwo as o3.r0_2).N0, 4)

                return Unit
            }

            20 -> {

                val source = receiverOne as File

                // Acts only when p1 equals the file's name, so a null p1 never matches. The
                // follow-up reaches o10.e0_2.G only when manager.s(Unit) returns a q10.q_2.
                if ((p1 as String?) == source.name) {
                    val manager = receiverTwo as q10.y_2
                    val managerResult = manager.s(Unit)

                    if (managerResult is q10.q_2) {
                        val spec = l2.s1_2(manager, Unit, null, 21)
                        o10.e0_2.G(EmptyCoroutineContext, spec)
                    }
                }

                return Unit
            }

            21 -> {

                val error = p1 as Throwable?
                val request = receiverTwo as qb.g_2
                val launcher = receiverOne as s6.t_2

                // The launcher receives the error before the job in request.r0 is closed with
                // f(error, false).
                launcher.invoke(error)
                val job = request.r0 as q10.j
                job.f(error, false)

                // Fail every update still queued with the cancellation cause.
                var wakeResult: Unit?
                do {
                    // The loop runs until a(job.g()) yields null. Each non-null item is completed
                    // through b.Z, using the error or, when the error is null, a new
                    // CancellationException.
                    val parked = q10.r_2.a(job.g())

                    if (parked != null) {
                        (parked as s6.j0_2).b.Z(
                            error
                                ?: CancellationException(
                                    "DataStore scope was cancelled before updateData could complete"
                                )
                        )
                        wakeResult = Unit
                    } else {
                        wakeResult = null
                    }
                } while (wakeResult != null)

                return Unit
            }

            22 -> {

                // Only the element is passed on, not its index.
                val list = receiverTwo as List<*>
                return (receiverOne as ConverterFunction).invoke(list[(p1 as Number).toInt()])
            }

            23 -> {

                val index = (p1 as Number).toInt()
                val nodes = receiverTwo as List<*>
                return (receiverOne as DispatchingFunction).invoke(index, nodes[index])
            }

            24 -> {

                // Same as flag 22.
                val list = receiverTwo as List<*>
                return (receiverOne as ConverterFunction).invoke(list[(p1 as Number).toInt()])
            }

            else -> {

                // Every other flag lands here, including negative ones, and receiverTwo must be an
                // ArrayList rather than just any List.
                val list = receiverTwo as ArrayList<*>
                return (receiverOne as ConverterFunction).invoke(list[(p1 as Number).toInt()])
            }
        }
    }
}
