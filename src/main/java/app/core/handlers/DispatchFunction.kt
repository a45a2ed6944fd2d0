/*
 * Implements one Function1 whose invoke switches on caseIndex, casts the argument to the type that
 * case expects, and returns a value or Unit. Cases read entries from a t2.k1_2, pack and unpack
 * two floats in one Long, read counts from chat models, filter collections through dy.p_2.k0, set
 * up builder objects and a request URL, and call stored listeners. An argument of the wrong type
 * for its case throws ClassCastException.
 */
package app.core.handlers

import android.content.Context
import io.getstream.chat.android.models.ChannelData
import io.getstream.chat.android.models.ChannelUserRead
import io.getstream.chat.android.models.Message

/** One function object whose behaviour is picked by [caseIndex]. */
public class DispatchFunction(@JvmField public val caseIndex: Int) : Function1<Any?, Any?> {

    /**
     * captured is dropped, so both constructors give the same behaviour for the same caseIndex.
     */
    public constructor(caseIndex: Int, captured: Any?) : this(caseIndex)

    override fun invoke(value: Any?): Any? =
        when (caseIndex) {
            0 ->
                {
                    val management = value as t2.k1_2
                    val context = t2.h_2.D(management, i4.o0_2.b) as Context
                    val lifecycleOwner = t2.h_2.D(management, i4.n1_2.h) as f5.c_2
                    // Gives null when the e1.s1_2.a entry is missing; otherwise e1.l_2 is built
                    // from the context, the lifecycle owner and the item's a and b.
                    val navStackItem = t2.h_2.D(management, e1.s1_2.a) as e1.r1_2?
                    if (navStackItem != null) {
                        e1.l_2(context, lifecycleOwner, navStackItem.a, navStackItem.b)
                    } else {
                        null
                    }
                }
            1 ->
                {
                    val semanticsBuilder = value as p4.b0_2
                    semanticsBuilder.b(p4.w_2.c, p4.i_2.c)
                    Unit
                }
            2 -> e1.f2_2(value as Int)
            3 ->
                {
                    val offset = value as n3.c_2
                    val packedValue = offset.a
                    // All bits set except the sign bits marks the "unspecified" value
                    if ((0x7fffffff7fffffffL and packedValue) != 9205357640488583168L) {
                        c1.n_2(
                                Float.fromBits((packedValue shr 32).toInt()),
                                Float.fromBits((0xffffffffL and offset.a).toInt()),
                        )
                    } else {
                        e2.k0_2.a
                    }
                }
            4 ->
                {
                    val size = value as c1.n_2
                    val packedValue = size.a
                    val secondValue = size.b
                    val r1 = packedValue.toRawBits().toLong()
                    // For 1.0f (bits 0x3F800000) and 2.0f (bits 0x40000000), r2 is
                    // 0x3F80000040000000; masking the second value's bits keeps a negative float
                    // from sign-extending over the high half.
                    val r2 = (secondValue.toRawBits().toLong() and 0xffffffffL) or (r1 shl 32)
                    n3.c_2(r2)
                }
            5 -> e3.e_2(value as Map<Any?, Any?>)
            // Identity: returns its argument unchanged.
            6 -> value
            7 -> (value as ChannelData?)?.messageCount
            // Cases 8, 9, 13, 14 and 16 all call dy.p_2.k0 and differ only in the input collection
            // and the ar.b_2 argument.
            8 -> dy.p_2.k0((value as Map<*, *>).values, ar.b_2(5))
            9 -> dy.p_2.k0((value as Map<*, *>).values, ar.b_2(6))
            10 -> (value as Map<*, *>).values
            11 -> true
            12 ->
                {
                    val message = value as Message
                    // A message with a parentId gives false unless showInChannel is set; every
                    // message without a parentId gives true.
                    if (message.parentId != null && !message.showInChannel) false else true
                }
            13 -> dy.p_2.k0(value as List<*>, ar.b_2(7))
            14 -> dy.p_2.k0((value as Map<*, *>).values, ar.b_2(4))
            15 ->
                {
                    // A null read and a null unreadMessages both give 0.
                    val channelUserRead = value as ChannelUserRead?
                    channelUserRead?.unreadMessages ?: 0
                }
            16 -> dy.p_2.k0(value as Collection<*>, ar.b_2(2))
            17 ->
                {
                    val client = value as et.e_2
                    client.s0.g(st.e_2.j, et.c_2(3, null, 1))
                    val pipeline = client.t0
                    val phase = tt.a_2.k
                    // Both handlers go into the same phase of t0, added in this order.
                    pipeline.g(phase, lt.l_2(client, null))
                    pipeline.g(phase, et.c_2(3, null, 2))
                    Unit
                }
            18 -> Unit
            19 -> Unit
            20 -> Unit
            21 ->
                {
                    val builder = value as ot.i_2
                    builder.c = ot.d0_2.t0
                    builder.e = ot.e_2.INFO
                    // Hides the "Authorization" header in logs
                    ot.i_2.a(builder, DispatchFunction(24))
                    Unit
                }
            22 ->
                {
                    val builder = value as lt.p_2
                    val handler = ev.a_2(2, null, 0)
                    builder.a.add(handler)
                    cv.a_2.e(builder)
                    Unit
                }
            23 ->
                {
                    val request = value as lt.e_2
                    val url = request.b
                    url.g(wt.e0_2.r0)
                    url.a = "extranet.example"
                    val segments = arrayOf("api/portal/")
                    // url.h is replaced by this one-entry list, so earlier path segments are
                    // dropped.
                    val path = ArrayList<String>(1)
                    path.add(wt.a_2.f(3, segments[0]))
                    url.h = path
                    gf.t6.b(request, wt.b_2.a)
                    Unit
                }
            // Exact, case-sensitive match; case 21 passes DispatchFunction(24) as this predicate.
            24 -> (value as String) == "Authorization"
            25 ->
                {
                    val indexed = value as f20.h_2
                    // Builds text that starts "position <a>: '" and continues with the string
                    // returned by b, with the quote character passed for the end.
                    a0.t_2.t(
                            StringBuilder("position ").append(indexed.a).append(": '"),
                            indexed.b.invoke() as String,
                            '\'',
                    )
                }
            26 ->
                {
                    // Listeners run while the f3.n_2.c lock is held, and size is read once before
                    // the loop.
                    synchronized(f3.n_2.c) {
                        val listeners = f3.n_2.i
                        val size = (listeners as Collection<*>).size
                        for (index in 0 until size) {
                            @Suppress("UNCHECKED_CAST")
                            ((listeners as List<*>)[index] as (Any?) -> Any?).invoke(value)
                        }
                    }
                    Unit
                }
            // Cases 18–20, 27 and 28 do nothing; any other unlisted caseIndex, negatives included,
            // falls to else and sets the argument's a to false.
            27 -> Unit
            28 -> Unit
            else ->
                {
                    (value as u9.l0_2).a = false
                    Unit
                }
        }
}
