/*
 * Acts as one two-argument function whose branch is fixed at construction by variant. Each branch
 * casts first and second to the types it expects, so a mismatched argument throws
 * ClassCastException. Branches resolve a serializer for a class with type arguments, forward an
 * Int to y0_2 methods, build string keys for items and positions, pack scroll positions into a
 * list or map, and compute a capped retry time.
 */
package serialization

import be.facq.pro.R
import f4.y0_2
import app.chat4.g1_2
import app.coroutines2.o6_2
import app.coroutines2.p6_2
import app.coroutines2.r9_2
import app.coroutines2.s9
import client.plugins.n0_2
import messagelist.e0_2
import messagelist.g0_2
import n1.v_2
import ns.a0_2
import ns.h0_2
import ns.j0_2
import ns.k0_2
import ns.l0_2
import ns.m0
import ns.z_2
import t2.f1_2
import t2.q_2
import t2.w0_2
import kotlin.reflect.KClass
import kotlin.reflect.KType

/**
 * Two-argument function whose behaviour is selected by [variant].
 */
class DispatchFunction(val variant: Int) : (Any?, Any?) -> Any? {

    constructor(ignored: Int, variant: Int) : this(variant)

    /**
     * Fixes the variant at 14, the retry-time branch.
     */
    constructor(retryPolicy: n0_2) : this(14)

    override fun invoke(first: Any?, second: Any?): Any? {
        return when (variant) {
            0 -> {
                val clazz = first as KClass<*>
                val types = second as List<KType>
                // The !! turns a null result from h into a NullPointerException, so this branch
                // never continues without serializers for the type arguments.
                val serializers = ib.s_2.h(r20.a_2.a, types, true)!!
                // The variant 1 provider hands d the classifier of the first type argument when
                // invoked. A null serializer from d makes this branch return null.
                val serializer = ib.s_2.d(clazz, serializers, TypeArgumentProvider(1, types))
                if (serializer != null) g1_2.e(serializer) else null
            }
            1 -> {
                kp.k.g(t2.h_2.L(1), first as q_2)
                Unit
            }
            2 -> {
                val composer = first as q_2
                xd.c_2.b(composer, -102546097, R.string.FacqPRO_NEW_NAV_CATALOGUES_PRO, composer, false)
            }
            // Variants 3 to 6 and 8 to 11 forward the Int second argument to Q, y, c or t on
            // first.
            3 -> (first as y0_2).Q(second as Int)
            4 -> (first as y0_2).y(second as Int)
            5 -> (first as y0_2).c(second as Int)
            6 -> (first as y0_2).t(second as Int)
            7 -> ((second as o6_2).d.g as f1_2).value as p6_2
            8 -> (first as y0_2).t(second as Int)
            9 -> (first as y0_2).y(second as Int)
            10 -> (first as y0_2).Q(second as Int)
            11 -> (first as y0_2).c(second as Int)
            // The float comparison is exact, so only exactly 1.0 gives Expanded and 0.99 gives
            // Collapsed.
            12 -> if (((second as r9_2).a.e.value as Number).toFloat() == 1.0f) s9.Expanded else s9.Collapsed
            13 -> Unit
            14 -> {
                val retry = second as Int
                // Exponential backoff capped at one minute.
                val delay = Math.min((Math.pow(2.0, (retry - 1).toDouble()) * 1000L).toLong(), 60000L)
                // For retry 3 the delay is 2^2 * 1000 = 4000. From retry 8 on (128000) it stays at
                // 60000. The result is that delay added to b().
                vy.d_2.X.b() + delay
            }
            15 -> {
                (first as gv.a_2).a = ev.a_2(2, null, 2)
                Unit
            }
            16 -> {
                (first as gv.a_2).a = ev.a_2(2, null, 3)
                Unit
            }
            17 -> {
                val composer = first as q_2
                xd.c_2.b(composer, 532343340, R.string.FacqPRO_NEW_NAV_DELIVERIES, composer, false)
            }
            18 -> {
                val composer = first as q_2
                xd.c_2.b(composer, 1532238083, R.string.FacqPRO_NEW_NAV_DELIVERIES, composer, false)
            }
            19 -> {
                val state = second as m1.y_2
                listOf(state.e.b.j(), state.e.c.j())
            }
            20 -> Unit
            21 -> Unit
            22 -> {
                val item = second as ns.s_2
                // Each item kind maps to one key. ns.l_2 items use their own id and date
                // separators append their time, while the other kinds share a fixed string.
                when (item) {
                    is ns.l_2 -> item.a().id
                    is ns.g_2 -> "date-separator-" + item.a.time
                    is j0_2 -> "thread-date-separator-" + item.a.time
                    is l0_2 -> "typing-indicator"
                    is ns.j -> "empty-thread-placeholder"
                    is m0 -> "unread-separator"
                    is h0_2 -> "start-of-the-channel"
                }
            }
            23 -> {
                e0_2.o(t2.h_2.L(1), first as q_2)
                Unit
            }
            24 -> {
                val scope = first as e3.c_2
                val state = second as w0_2
                val value = state.value
                (e0_2.b.Y as (Any?, Any?) -> Any?).invoke(scope, value) as String?
            }
            25 -> {
                // A null position yields null. For y_2 and a0_2 the a value is prefixed, so a y_2
                // whose a is "x" gives "my:x".
                when (val position = second as z_2?) {
                    is ns.y_2 -> "my:" + position.a
                    is a0_2 -> "other:" + position.a
                    is k0_2 -> "typing"
                    null -> null
                }
            }
            26 -> {
                val state = second as g0_2
                val scrollPosition = state.a.e
                mapOf(
                    Pair("firstVisibleItemIndex", scrollPosition.b.j()),
                    Pair("firstVisibleItemScrollOffset", scrollPosition.c.j()),
                    Pair("messageOffsetHandler", state.b)
                )
            }
            27 -> n1.b_2(1)
            28 -> {
                val state = second as v_2
                // Returns the two j() values of the nested position as a two-element list, as
                // variant 19 does.
                listOf(state.d.b.j(), state.d.c.j())
            }
            else -> {
                val composer = first as q_2
                val changed = second as Int
                // S receives bit 0 of changed and whether its low two bits differ from 2: changed
                // 2 gives (0, false) and changed 3 gives (1, true). V runs only when S returns
                // false.
                if (!composer.S(changed and 1, (changed and 3) != 2)) {
                    composer.V()
                }
                Unit
            }
        }
    }
}
