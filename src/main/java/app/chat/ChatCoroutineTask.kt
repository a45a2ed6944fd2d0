/*
 * A single suspend function object whose behaviour is fixed by the integer kind given at
 * construction. invoke switches on that kind and calls one private method, which casts the
 * captured source, payload, extra and index slots back to the types it expects. Some methods build
 * another instance of this class with a different kind and run it: kind 16 runs kind 15, kind 20
 * runs kind 19, and kind 27 runs kind 3. Kind 28 throws, and any kind outside 0 to 28 falls
 * through to the channel cleanup.
 */
package app.chat

import android.content.Context
import android.net.Uri
import android.view.InputEvent

import androidx.lifecycle.Lifecycle

import com.google.android.gms.internal.measurement.b4_2

import app.chat4.uf_2
import app.chat4.vf_2

import app.anim.d3_2
import app.anim.k2_2
import app.anim.m3_2
import app.anim.n2_2
import app.anim.o3_2
import app.anim.s2_2

import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.Device
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

import o10.e0_2

import t2.r2_2

/**
 * Suspend block whose behaviour is selected by [kind]; the captured values are kept in
 * [source], [payload] and [extra].
 */
@Suppress("UNCHECKED_CAST")
class ChatCoroutineTask private constructor(
    private val kind: Int,
    private val source: Any?,
    private val payload: Any?,
    private val extra: Any?,
    private val index: Int,
) : suspend (Any?) -> Any? {

    /**
     * Kind 1 keeps the client in source, the user in payload and the config in extra, which is
     * where applyUser reads them.
     */
    constructor(client: u1_2, user: User, config: en.a_2) : this(1, client, user, config, 0)

    /**
     * Kind 3 keeps the block in source and the lifecycle in extra; runDestroyed builds it this
     * way.
     */
    constructor(lifecycle: Lifecycle, block: h7.b_2) : this(3, block, null, lifecycle, 0)

    constructor(lifecycle: Lifecycle, flow: r10.i_2) : this(27, flow, null, lifecycle, 0)

    /**
     * Kind 10 keeps the shared result ref in payload, not extra, so collectEvents reads it from
     * there.
     */
    constructor(owner: cn.f_2, result: Ref.ObjectRef<*>) : this(10, owner, result, null, 0)

    /**
     * Kind 17 keeps the state in source and the two-argument block in extra.
     */
    constructor(state: g1.u_2, block: suspend (Any?, Any?) -> Any?) : this(17, state, null, block, 0)

    /**
     * With the generic constructors, the caller must pick a kind whose method expects values in
     * these exact slots, or the casts in invoke fail with ClassCastException.
     */
    constructor(source: Any?, kind: Int) : this(kind, source, null, null, 0)

    constructor(extra: Any?, source: Any?, kind: Int) : this(kind, source, null, extra, 0)

    /**
     * The argument order differs from the slot order: the first argument goes to payload, the
     * second to extra and the third to source.
     */
    constructor(payload: Any?, extra: Any?, source: Any?, kind: Int) : this(kind, source, payload, extra, 0)

    /**
     * Kind 26 keeps the block in source and the job in extra, and runChainInvoke uses that layout.
     */
    constructor(job: o10.g1_2, block: suspend (Any?) -> Any?) : this(26, block, null, job, 0)

    /**
     * Kind 25 keeps the event in source, the block in payload and the target in extra.
     */
    constructor(
        block: suspend (Any?, Any?) -> Any?,
        target: n2_2,
        event: b4.x_2,
    ) : this(25, event, block, target, 0)

    /**
     * This is the only constructor that sets index; the position state goes to source and the
     * player state to payload.
     */
    constructor(
        player: t2.w0_2,
        attachments: List<*>,
        index: Int,
        position: t2.w0_2,
    ) : this(6, position, player, attachments, index)

    /**
     * Only some kinds use param, and the others ignore it. Every branch returns Unit except kind
     * 1, which returns the result of u1_2.b.
     */
    override suspend fun invoke(param: Any?): Any? {
        return when (kind) {
            0 -> storeTimedResult()
            1 -> applyUser()
            2 -> notifyStopped()
            3 -> runOnMainImmediate(param)
            4 -> collectSnapshotFlow(param)
            5 -> runContextLoad(param)
            6 -> preparePlayer()
            7 -> runMessageRead()
            8 -> updateUnderLock()
            9 -> runDeviceRegister()
            10 -> collectEvents(param)
            11 -> runUriEvent()
            // Both kinds share one method, and that method tests kind again to choose how extra is
            // cast.
            12, 13 -> runRelease()
            14 -> collectScrollFlow(param)
            15 -> runPointerInput()
            16 -> runPointerScope(param)
            17 -> runWithState(param)
            18 -> runWithPair(param)
            19 -> runStateObserver(param)
            20 -> runActionCallback()
            21 -> runDragUpdate(param)
            22 -> runVelocityCallback(param)
            23 -> runScrollLogic(param)
            24 -> runWithScrollScope(param)
            25 -> runAnimate()
            26 -> runChainInvoke(param)
            27 -> runDestroyed(param)
            28 -> throw IllegalStateException("Not implemented")
            else -> runCleanup()
        }
    }

    /**
     * The result of e0_2.P is written into the ObjectRef held in extra rather than returned, so
     * the caller reads it back from that ref.
     */
    private suspend fun storeTimedResult(): Any {
        val result = extra as Ref.ObjectRef<Any?>
        result.element = e0_2.P(10000L, y_2(source as u1_2, null, 0))
        return Unit
    }

    /**
     * The user's id is passed to state.Y.j before delegating, and the result of u1_2.b becomes the
     * task's result.
     */
    private suspend fun applyUser(): Any? {
        val client = source as u1_2
        val user = payload as User
        val state = client.k_2.a()
        val id = user.id
        state.Y.j(id)
        return u1_2.b(client, user, extra as en.a_2)
    }

    /**
     * The owner line is logged at DEBUG only when logger.c.p allows it. Each item in observer.s0
     * then gets an INFO line and receives cn.q_2.a, so an empty s0 produces just the owner line.
     */
    private suspend fun notifyStopped(): Any {
        val observer = extra as z1_2
        val logger = observer.Z.value as vs.h_2
        val owner = source as androidx.lifecycle.x_2
        if (logger.c.p(vs.e_2.DEBUG, logger.a)) {
            logger.b.a(vs.e_2.DEBUG, logger.a, "[onStop] owner: $owner", null)
        }
        for (item in observer.s0 as Iterable<*>) {
            val listener = (item as cn.b_2).a.l
            val itemLogger = listener.o0()
            if (itemLogger.c.p(vs.e_2.INFO, itemLogger.a)) {
                itemLogger.b.a(vs.e_2.INFO, itemLogger.a, "[onStop] no args", null)
            }
            listener.s0().a(cn.q_2.a)
        }
        return Unit
    }

    /**
     * The coroutine suspends until the p0_2 block finishes on Dispatchers.Main.immediate.
     */
    private suspend fun runOnMainImmediate(param: Any?): Any {
        val scope = param as CoroutineScope
        val lifecycle = extra as Lifecycle
        withContext(
            Dispatchers.Main.immediate,
            androidx.lifecycle.p0_2(lifecycle, scope, source as h7.b_2, null),
        )
        return Unit
    }

    private suspend fun collectSnapshotFlow(param: Any?): Any {
        val scope = param as t2.n1_2
        val value = extra as c1.v1_2
        val flow = t2.h_2.J(a4.b_2(2, value))
        flow.b(b1.a0_2(scope, value, source as t2.w0_2, 0))
        return Unit
    }

    /**
     * The same listener instance goes to registration and to the cleanup block, so cleanup acts on
     * what was registered.
     */
    private suspend fun runContextLoad(param: Any?): Any {
        val producer = param as q10.y_2
        val registry = extra as bb.b_2
        val listener = bb.h_2(0, producer)
        (registry.c as cb.a_2).b(source as Context, ea.c_2(0), listener)
        // keeps the producer open until it is closed, then runs the cleanup block
        vf_2.a(producer, ap.a_2(1, registry, listener))
        return Unit
    }

    /**
     * This is the only non-suspending branch. If the player state holds null, nothing happens; the
     * player's Y is called before each player operation.
     */
    private fun preparePlayer(): Any {
        val player = (payload as t2.w0_2).value as o7.n0_2?
        if (player != null) {
            val attachments = extra as List<*>
            val position = source as t2.w0_2
            val exoPlayer = player as v7.y_2
            exoPlayer.Y()
            exoPlayer.V(1, false)
            // index must be valid for attachments, or the lookup throws IndexOutOfBoundsException.
            val attachment = attachments[index] as Attachment
            if (b4_2.h(attachment)) {
                val assetUrl = attachment.assetUrl
                if (assetUrl != null) {
                    // a saved position only applies to the attachment at the same index
                    val saved = (position.value as Pair<*, *>?)
                        ?.takeIf { (it.first as Number).toInt() == index }
                    // For example, a saved Pair(2, 5000) with index 2 starts at 5000, while the
                    // same pair with index 3 starts at 0.
                    val startPosition = if (saved != null) (saved.second as Number).toLong() else 0L
                    // The saved position is cleared whether or not it matched, so a later run
                    // cannot pick up a stale value.
                    position.value = null
                    val mediaItems = wg.c0_2.z(o7.z_2.a(assetUrl))
                    exoPlayer.Y()
                    val mediaSources = exoPlayer.m(mediaItems)
                    exoPlayer.Y()
                    exoPlayer.N(mediaSources, 0, startPosition, false)
                    exoPlayer.H()
                }
            }
        }
        return Unit
    }

    /**
     * The message is looked up by the string in extra and passed to target.c only if found;
     * target.d(emptyList()) runs in both cases.
     */
    private suspend fun runMessageRead(): Any {
        val target = source as ar.c_2
        val message: Message? = (payload as br.b_2).g(extra as String)
        if (message != null) {
            target.c(message)
        }
        target.d(emptyList())
        return Unit
    }

    /**
     * After the call to d, the mutex guards copying Y.value into r0, resuming any pending
     * continuation in w0, and clearing w0 so it is resumed at most once. The finally releases the
     * mutex even if resumption throws.
     */
    private suspend fun updateUnderLock(): Any {
        val owner = source as c1.z1_2
        val impl = owner as c1.a1_2
        ((c1.y1_2.b as Lazy<*>).value as f3.v_2).d(impl, c1.y1_2.a, impl.u0)
        val mutex = impl.x0
        mutex.e()
        try {
            impl.r0 = impl.Y.value
            val continuation = impl.w0
            continuation?.c(impl.Y.value)
            impl.w0 = null
        } finally {
            mutex.g(null)
        }
        return Unit
    }

    private suspend fun runDeviceRegister(): Any {
        (payload as cm.b_2).f.e(extra as User, source as Device)
        return Unit
    }

    private suspend fun collectEvents(param: Any?): Any {
        val scope = param as CoroutineScope
        val owner = source as cn.f_2
        val result = payload as Ref.ObjectRef<*>
        // this collection does not complete normally
        owner.l.u0(h0_2(owner, scope, result, null, 7))
        return Unit
    }

    private suspend fun runUriEvent(): Any {
        (payload as da.a_2).a.d(extra as Uri, source as InputEvent)
        return Unit
    }

    /**
     * Whichever interaction type is used, source's a() is called only when source is non-null.
     */
    private suspend fun runRelease(): Any {
        val interactions = payload as i1.j
        if (kind == 12) {
            interactions.c(extra as i1.l_2)
        } else {
            interactions.c(extra as i1.h_2)
        }
        (source as o10.q0_2?)?.a()
        return Unit
    }

    private suspend fun collectScrollFlow(param: Any?): Any {
        val scope = param as CoroutineScope
        val flow = t2.h_2.J(bo.f0_2(extra as r2_2, 2))
        flow.b(aq.c_2(1, source as c1.d_2, scope))
        return Unit
    }

    private suspend fun runPointerInput(): Any {
        val block = eo.i_2(extra as t2.b1_2, source as t2.w0_2, null, 1)
        g1.l_2.h(payload as b4.c0_2, block)
        return Unit
    }

    /**
     * A kind 15 task carrying this pointer scope in payload is run inside coroutineScope, which
     * waits for any children it starts.
     */
    private suspend fun runPointerScope(param: Any?): Any {
        val pointerScope = param as b4.c0_2
        coroutineScope(ChatCoroutineTask(pointerScope, extra as t2.b1_2, source as t2.w0_2, 15))
        return Unit
    }

    /**
     * The block receives the state's j field and the param.
     */
    private suspend fun runWithState(param: Any?): Any {
        val value = param as g1.d0_2
        val block = extra as suspend (Any?, Any?) -> Any?
        block((source as g1.u_2).j, value)
        return Unit
    }

    private suspend fun runWithPair(param: Any?): Any {
        val pair = param as Pair<*, *>
        val value = pair.first as g1.d0_2
        val block = extra as suspend (Any?, Any?, Any?) -> Any?
        block((source as g1.u_2).j, value, pair.second)
        return Unit
    }

    /**
     * The flag stays true only while the block runs; the finally resets it even when the block
     * throws or is cancelled.
     */
    private suspend fun runStateObserver(param: Any?): Any {
        val flag = (extra as g1.h0_2).d
        val scrollScope = param as s2_2
        flag.value = true
        try {
            (source as suspend (Any?) -> Any?)(scrollScope)
        } finally {
            flag.value = false
        }
        return Unit
    }

    /**
     * The inner kind 19 task carries the state in extra and the source block, so runStateObserver
     * raises state.d around that block.
     */
    private suspend fun runActionCallback(): Any {
        val state = payload as g1.h0_2
        val observer = state.c
        val target = state.b
        val inner = ChatCoroutineTask(state, source, 19)
        coroutineScope(i1_2(extra as e1.n1_2, observer, inner, target, null))
        return Unit
    }

    private suspend fun runDragUpdate(param: Any?): Any {
        val scope = param as g1.j1_2
        (extra as g1.h1_2).invoke(aw.b_2(29, scope, source as g1.n1_2))
        return Unit
    }

    /**
     * The velocity is passed to f5.q_2.f with -1.0 when node.b1 is set and 1.0 otherwise. A
     * Vertical node then takes f5.q_2.c of the result, and any other orientation takes f5.q_2.b.
     */
    private suspend fun runVelocityCallback(param: Any?): Any {
        val scope = param as CoroutineScope
        val node = extra as g1.n1_2
        val callback = node.a1
        val velocity = (source as g1.q0_2).a
        val adjusted = f5.q_2.f(if (node.b1) -1.0F else 1.0F, velocity)
        val value = if (node.X0 == k2_2.Vertical) f5.q_2.c(adjusted) else f5.q_2.b(adjusted)
        callback.invoke(scope, value)
        return Unit
    }

    private suspend fun runScrollLogic(param: Any?): Any {
        val scope = param as m3_2
        (extra as g1.h1_2).invoke(d3_2(0, scope, source as o3_2))
        return Unit
    }

    /**
     * The scroll scope is stored in logic.k_2 before the block runs on logic.l, so the block sees
     * the current scope.
     */
    private suspend fun runWithScrollScope(param: Any?): Any {
        val scrollScope = param as s2_2
        val logic = extra as o3_2
        logic.k_2 = scrollScope
        (source as suspend (Any?) -> Any?)(logic.l)
        return Unit
    }

    private suspend fun runAnimate(): Any {
        val offset = (source as b4.x_2).c
        val block = payload as suspend (Any?, Any?) -> Any?
        block(extra as n2_2, n3.c_2(offset))
        return Unit
    }

    /**
     * a0 is called on the job before the block runs with the scope.
     */
    private suspend fun runChainInvoke(param: Any?): Any {
        val scope = param as CoroutineScope
        (extra as o10.g1_2).a0()
        (source as suspend (Any?) -> Any?)(scope)
        return Unit
    }

    /**
     * If the lifecycle is already DESTROYED, nothing starts and the task returns at once;
     * otherwise a kind 3 task runs the h7 block.
     */
    private suspend fun runDestroyed(param: Any?): Any {
        val produceScope = param as t2.n1_2
        val lifecycle = extra as Lifecycle
        val block = h7.b_2(source as r10.i_2, produceScope, null, 1)
        if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
            coroutineScope(ChatCoroutineTask(lifecycle, block))
        }
        return Unit
    }

    /**
     * Each element of the channel resets i4.t1_2.b to false, then checks for pending work and
     * calls f3.n_2.a() if there is any. Any throwable is passed to uf_2.a with the channel and
     * rethrown, and channel.k(null) runs only after normal completion.
     */
    private suspend fun runCleanup(): Any {
        val channel = source as q10.j
        try {
            val iterator = q10.e_2(channel)
            while (iterator.a()) {
                iterator.b()
                i4.t1_2.b.set(false)
                // The lock on f3.n_2.c is held only for the check, so f3.n_2.a() runs after it is
                // released.
                val hasPending = synchronized(f3.n_2.c) {
                    val modified = f3.n_2.j.h
                    modified != null && modified.h()
                }
                if (hasPending) {
                    f3.n_2.a()
                }
            }
        } catch (e: Throwable) {
            uf_2.a(channel, e)
            throw e
        }
        channel.k(null)
        return Unit
    }
}
