/*
 * Holds four untyped captured values and an index, and invoke runs one of fifteen bodies chosen by
 * that index, casting the values to whatever that body needs. The primary constructor accepts any
 * index. Three secondary constructors fix the index at 3, 6 or 7 and reorder their own arguments
 * into the four slots those bodies read. Bodies 0, 3, 6, 10 and the fallback return a computed
 * value, and every other body returns Unit.
 */
package app.chat

import io.getstream.chat.android.client.api2.model.requests.QueryChannelRequest
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.FilterObject
import io.getstream.chat.android.models.Member
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.querysort.QuerySortByField
import app.coroutines2.a3_2
import app.coroutines2.o6_2
import app.coroutines2.p6_2
import t2.e2_2

/**
 * Several small lambdas merged into one class; [index] selects which body [invoke] runs
 * on the four captured values.
 */
class DispatchLambda : () -> Any? {

    /** Selects the lambda body that [invoke] runs. */
    val index: Int

    /**
     * These slots are typed Any?, and each body casts them only when it runs, so values of the
     * wrong type for the chosen index throw ClassCastException from invoke rather than from the
     * constructor.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, index: Int) {
        this.index = index
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    override fun invoke(): Any? {
        // Any index outside 0 to 13, including negative ones, runs the final else body.
        return when (index) {
            0 -> {
                val channelType = first as String
                val channelId = second as String
                val filter = third as FilterObject
                val sort = fourth as QuerySortByField<*>
                val hash = a0.t_2.f(30, a0.t_2.f(0, d2.m_2.b((channelType.hashCode() + 1947320015) * 31, channelId, 31), 31), 31)
                // The result is ((filter.hashCode() + hash) * 31 + sort.hashCode()) * 31 + 1 in
                // wrapping Int arithmetic, so with hash 3, filter 2 and sort 5 it gives (155 + 5)
                // * 31 + 1 = 4961.
                val i = (filter.hashCode() + hash) * 31
                (sort.hashCode() + i) * 31 + 1
            }
            1 -> {
                // onFirst always runs before onAttachment, which gets the third slot as the
                // Attachment and the fourth slot unchanged, possibly null.
                val onFirst = first as () -> Any?
                val onAttachment = second as (Attachment, Any?) -> Any?
                onFirst()
                onAttachment(third as Attachment, fourth)
                Unit
            }
            2 -> {
                val initialValue = first as Float
                val animationState = second as c1.f0_2
                val targetValue = third as Float
                // Only rebuild the animation when one of the bounds changed.
                if (initialValue != animationState.X || targetValue != animationState.Y) {
                    // The new bounds are stored before the other fields are reset, so a second
                    // call with the same two floats changes nothing.
                    animationState.X = initialValue
                    animationState.Y = targetValue
                    animationState.r0 = c1.l1_2(fourth as c1.e0_2, c1.e_2.j, initialValue, targetValue, null)
                    animationState.v0.b.value = true
                    animationState.s0 = false
                    animationState.t0 = true
                }
                Unit
            }
            3 -> {
                (third as dl.c_2).b.e(first as String, second as String, fourth as el.f_2)
            }
            // The when takes the first matching case, so a true location.h wins over an error, an
            // error wins over loading, and navigate runs both while loading and when nothing has
            // loaded.
            4 -> {
                val holder = first as cq.l_2

                val location = second as cq.d_2
                val navigate = third as () -> Any?
                val state = fourth as cq.h_2

                val vm = holder.b
                val loading = vm.t_3
                val hasLoaded = vm.l()
                // This is true whenever k_2 is non-null. The cast throws if holder.d currently
                // holds a value of another type.
                val hasError = (holder.d.value as ns.t_2).k_2 != null

                when {
                    location.h.value as Boolean -> location.e(false)
                    hasError -> holder.l(null)
                    loading -> navigate()
                    hasLoaded -> {
                        // The same idle value is written into vm.r and then handed to the state's
                        // handler before handler.d() is called.
                        val idle = ls.p_2.a
                        vm.r.k(null, idle)
                        vm.B.k(null, ns.t_2(2047))
                        vm.F = null
                        vm.T?.k(null)
                        val handler = state.b
                        handler.l(idle)
                        handler.d()
                    }
                    else -> {
                        navigate()
                    }
                }
                Unit
            }
            5 -> {
                val onEvent = first as (Any?) -> Any?
                val member = second as Member
                val onDone = third as () -> Any?
                val selectionState = fourth as t2.w0_2
                // Builds the event from the member's userId and the X of the current selection
                // value, and calls onDone only after onEvent returns.
                onEvent(or.g_2(member.userId, (selectionState.value as or.f0_2).X))
                onDone()
                Unit
            }
            6 -> {
                val channelId = first as String
                (third as gl.f_2).let { chatApi ->
                    val api = chatApi.i
                    val channelType = second as String
                    val req = fourth as QueryChannelRequest
                    // An empty channelId selects the queryChannel overload without an id. For
                    // example, channelType "messaging" with id "" calls queryChannel("messaging",
                    // V(), req). Either call result is passed with flattenChannel to xs.g_2.e.
                    xs.g_2.e(
                        if (channelId.length == 0) api.queryChannel(channelType, chatApi.V(), req)
                        else api.queryChannel(channelType, channelId, chatApi.V(), req),
                        chatApi::flattenChannel
                    )
                }
            }
            7 -> {
                // Reading the Lazy value initializes it on the first call. The callback receives
                // the key and items only when that value is true.
                if ((fourth as Lazy<*>).value as Boolean) {
                    (second as (String, List<*>) -> Any?).invoke(first as String, third as List<*>)
                }
                Unit
            }
            8 -> {
                val sheetState = first as o6_2
                sheetState.e = second as c1.d1_2
                sheetState.f = third as c1.d1_2
                sheetState.c = fourth as c1.d1_2
                Unit
            }
            9 -> {
                val sheetState = first as o6_2
                val scope = second as o10.b0_2
                val target = third as c1.d_2
                val onDone = fourth as () -> Any?
                if ((sheetState.d.g as t2.f1_2).value == p6_2.Expanded && sheetState.d.g().a.containsKey(p6_2.PartiallyExpanded)) {
                    o10.e0_2.B(scope, null, null, b4.s0_2(target, null, 16), 3)
                    o10.e0_2.B(scope, null, null, a3_2(sheetState, null, 0), 3)
                } else {
                    o10.e0_2.B(scope, null, null, a3_2(sheetState, null, 1), 3).A(bo.a_2(6, onDone))
                }
                Unit
            }
            10 -> {
                val transform = first as er.a_2
                val firstFlow = second as r10.g1_2
                val secondFlow = third as r10.g1_2
                val holder = fourth as dw.r_2
                // The transform receives the current values of both flows and the result of
                // holder.Y, and its result is returned.
                transform.invoke(firstFlow.value, secondFlow.value, (holder.Y as () -> Any?).invoke())
            }
            11 -> {
                val state = first as p2.d_2
                val scope = second as o10.b0_2
                val fallback = third as u9.y_2
                val valueState = fourth as t2.w0_2
                when {
                    // A negative result from state.c falls back to fallback.c() instead of
                    // starting nb.c_2.
                    state.c("PopUntilScaffoldValueChange") >= 0 -> {
                        o10.e0_2.B(scope, null, null, nb.c_2(state, valueState, null, 15), 3)
                    }
                    else -> {
                        fallback.c()
                    }
                }
                Unit
            }
            12 -> {
                val composer = first as t2.q_2
                val changeList = second as u2.a_2
                val reader = third as e2_2
                val reference = fourth as t2.v0_2
                val writer = composer.M
                val previousChangeList = writer.b
                // Each swapped value is restored even when the composition call throws.
                try {
                    writer.b = changeList
                    val previousReader = composer.G
                    val previousCounts = composer.o
                    val previousUpdates = composer.v
                    // o and v are cleared for the duration of E and restored in the matching
                    // finally block.
                    composer.o = null
                    composer.v = null
                    try {
                        composer.G = reader
                        val previousFlag = writer.e
                        try {
                            writer.e = false
                            composer.E(reference.a, reference.g, reference.b, true)
                        } finally {
                            // The finally blocks undo the swaps in reverse order of setup: first
                            // the flag, then the reader, counts and updates, and last the change
                            // list.
                            writer.e = previousFlag
                        }
                    } finally {
                        composer.G = previousReader
                        composer.o = previousCounts
                        composer.v = previousUpdates
                    }
                } finally {
                    writer.b = previousChangeList
                }
                Unit
            }
            13 -> {
                (first as (Message, Any?) -> Any?).let { view ->
                    val message = second as Message
                    val onDone = fourth as () -> Any?
                    val extra = third
                    // view runs with the message and the third slot before onDone is invoked.
                    view.invoke(message, extra)
                    onDone.invoke()
                    Unit
                }
            }
            else -> {
                val textProvider = first as () -> Any?
                val valA = second as s4.n0_2
                val flagState = third as t2.w0_2
                val valB = fourth as t2.r2_2
                // valB.value is returned only when the flag is false and the text is empty. For
                // example, flag false with "" yields valB.value, while flag false with "a" yields
                // valA.
                if (!(flagState.value as Boolean) && (textProvider.invoke() as CharSequence).length <= 0) valB.value as s4.n0_2
                else valA
            }
        }
    }

    /**
     * The arguments are stored as first, second, third and fourth, so body 3 calls
     * third.b.e(first, second, fourth).
     */
    constructor(third: dl.c_2, first: String, second: String, fourth: el.f_2) : this(
        first, second, third, fourth, 3
    )

    /**
     * channelId goes to the first slot, channelType to the second, chatApi to the third and the
     * request to the fourth, matching the casts in body 6.
     */
    constructor(channelId: String, chatApi: gl.f_2, channelType: String, request: QueryChannelRequest) : this(
        channelId, channelType, chatApi, request, 6
    )

    /**
     * The key goes to the first slot, the callback to the second, the items to the third and the
     * Lazy flag to the fourth, as body 7 reads them.
     */
    constructor(onResult: (String, List<*>) -> Any?, key: String, items: List<*>, enabled: Lazy<*>) : this(
        key, onResult, items, enabled, 7
    )
}
