/*
 * Implements a remember-and-restore helper for composition. rememberSaveableImpl keeps a c_2
 * holder across calls through composer.N and m0. On first use it restores the value from the
 * registry under the base-36 composite key, or calls init. It then schedules a DeferredAction of
 * kind 0 so that the holder takes in the latest saver, registry, key, value and inputs. The other
 * functions call it with fixed changed bits; rememberSaveableStateHolder also assigns the current
 * registry to the e_2 it gets back.
 */
package app.saveable

import app.chat7.TaggedHolder
import app.storage.s_2
import app.core.handlers.e2_2
import app.core.handlers.t1_2
import app.saveable.c_2
import app.saveable.e_2
import app.saveable.g_2
import app.saveable.i_2
import app.saveable.k
import t2.m_2
import t2.q_2
import java.util.Arrays

@JvmField
val DefaultSaver: TaggedHolder = TaggedHolder(2, e2_2(2), t1_2(6))

fun cannotSaveMessage(value: Any?): String =
    "$value cannot be saved using the current SaveableStateRegistry. " +
        "The default implementation only supports types which can be stored inside the Bundle. " +
        "Please consider implementing a custom Saver for this class and pass it to rememberSaveable()."

fun mapSaver(
    save: Function2<Any?, Any?, Any?>,
    restore: Function1<Any?, Any?>,
): TaggedHolder = TaggedHolder(2, bx.c_2(save, 1, 0.toByte()), restore)

/**
 * Turns the caller's bits into the layout that rememberSaveableImpl reads. For example, changed
 * 0x380 shifted left by 3 is 0x1C00, and OR with 0x180 gives 0x1D80.
 */
fun rememberSaveableSaver(
    vararg inputs: Any?,
    saver: k<*, *>?,
    init: Function0<Any?>,
    composer: q_2,
    changed: Int,
): Any? = rememberSaveableImpl(
    *inputs,
    saver = saver,
    init = init,
    composer = composer,
    changed = 0x180 or ((changed shl 3) and 0x1c00),
    defaults = 0,
)

fun rememberSaveableImpl(
    vararg inputs: Any?,
    saver: k<*, *>?,
    init: Function0<Any?>,
    composer: q_2,
    changed: Int,
    defaults: Int,
): Any? {
    // Bit 2 of defaults selects DefaultSaver over the saver that was passed in.
    val a = (if ((defaults and 2) != 0) DefaultSaver else saver) as k<Any?, Any>
    // The composite key hash identifies the value inside the registry
    val key = composer.T.toString(36)
    val registry = composer.j(i_2.a) as g_2?
    var remembered = composer.N()
    // m_2.a marks an empty slot. Only then is the holder created, with its first value restored
    // through the saver's l from the registry entry, or else taken from init.
    if (remembered === m_2.a) {
        val pendingEntry = registry?.d(key)
        val entry = if (registry != null && pendingEntry != null) a.l(pendingEntry) else null
        val initialValue = entry ?: init.invoke()
        val created = c_2(a, registry, key, initialValue, inputs)
        composer.m0(created)
        remembered = created
    }
    val scope = remembered as c_2
    var result: Any? = null
    // The stored value is reused only while the inputs match element by element. init also runs
    // when that value is null.
    if (Arrays.equals(inputs, scope.s0)) {
        result = scope.r0
    }
    if (result == null) {
        result = init.invoke()
    }
    val changedAny = composer.h(scope) or
        (((changed and 0x70) xor 0x30) > 32 && composer.h(a) || (changed and 0x30) == 32) or
        composer.h(registry) or
        composer.f(key) or
        composer.h(result) or
        composer.h(inputs)
    var action = composer.N()
    // A new kind-0 DeferredAction replaces the remembered one when anything changed or none exists
    // yet; t2.h_2.j then receives whichever action is current.
    if (changedAny || action === m_2.a) {
        action = DeferredAction(scope, a, registry, key, result, inputs, 0)
        composer.m0(action)
    }
    t2.h_2.j(action as Function0<Any?>, composer)
    return result
}

fun rememberSaveable(
    vararg inputs: Any?,
    init: Function0<Any?>,
    composer: q_2,
): Any? = rememberSaveableImpl(
    *inputs,
    saver = DefaultSaver,
    init = init,
    composer = composer,
    changed = 3456,
    defaults = 0,
)

fun rememberSaveableStateHolder(composer: q_2): e_2 {
    composer.b0(1967007413)
    val inputs = arrayOfNulls<Any>(0)
    var factory = composer.N()
    if (factory === m_2.a) {
        factory = s_2(9)
        composer.m0(factory)
    }
    val holder = rememberSaveableSaver(
        *inputs,
        saver = e_2.s0,
        init = factory as Function0<Any?>,
        composer = composer,
        changed = 384,
    ) as e_2
    // The registry is reassigned on every call, after the holder has been obtained or restored.
    holder.Z = composer.j(i_2.a) as g_2?
    composer.q(false)
    return holder
}
