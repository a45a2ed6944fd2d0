/*
 * Runs one of many unrelated bodies through a single three-argument invoke, chosen by kind, with
 * the captured arg and the three arguments cast to the types that branch needs. A wrong kind and
 * argument pairing throws ClassCastException. The branches do the following: update a text
 * selection, build two chat notification actions, run several composable bodies that check a
 * changed bitmask before emitting content or calling V, build cached modifiers, measure a layout,
 * release a mutex or semaphore, and add a route argument. Composable branches read composer slots
 * with N in a fixed order, and each slot is refilled through m0 when it still holds the empty
 * marker or when its key changed. Kind 9 caches a constrainer and wraps it in a kind-10 instance,
 * which later uses that constrainer's stored size to measure.
 */
package compose

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import be.facq.pro.R
import io.getstream.chat.android.client.receivers.NotificationMessageReceiver
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message
import io.uad.template.domain.entity.home.ComponentEntity
import kotlinx.serialization.KSerializer
import kotlin.math.max
import kotlin.math.min

/**
 * Shared three-argument lambda; [kind] selects the body and [arg] is the value it captured.
 */
class ComposeLambda(val kind: Int, val arg: Any) : (Any?, Any?, Any?) -> Any? {

    /**
     * Fixes kind to 12 with the mutex as arg; only the mutex is kept, and the owner argument is
     * not stored.
     */
    constructor(mutex: y10.c_2, owner: y10.b_2) : this(12, mutex)

    /**
     * The result depends on the branch. Kind 0 returns a Boolean, kinds 2 and 9 return a modifier,
     * kinds 1 and 10 return what their final call returns, and the rest return Unit.
     */
    override operator fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        // Slots are compared to this marker by identity to tell an unfilled slot from a stored
        // value.
        val empty = t2.m_2.a
        val modifierCompanion = h3.n_2.X
        return when (kind) {
            0 -> {
                // Applies a new selection range to the text field value
                val state = arg as c2.i_2
                var start = o1 as Int
                var end = o2 as Int
                val isOriginal = o3 as Boolean
                if (!isOriginal) {
                    // When the positions are not original, both ends are mapped through K0.i
                    // before being compared with the current selection.
                    start = state.K0.i(start)
                }
                if (!isOriginal) {
                    end = state.K0.i(end)
                }
                var changed = false
                if (state.I0) {
                    val selection = state.F0.b
                    // The selection packs start in its upper 32 bits and end in its lower 32 bits.
                    // For example, 0x0000000300000007 means start 3 and end 7. If both match the
                    // requested range, nothing happens and false is returned.
                    if (start != (selection shr 32).toInt() || end != (selection and 0xffffffffL).toInt()) {
                        // Both ends must lie within 0 and the text length. With length 5, the
                        // range 2 to 6 fails and falls to the branch that only resets the manager.
                        if (min(start, end) >= 0 && max(start, end) <= state.F0.a.Y.length) {
                            // Only a mapped, non-collapsed range calls h(true). An original or
                            // collapsed range calls t(false) and q(None) instead.
                            if (!isOriginal && start != end) {
                                state.L0.h(true)
                            } else {
                                val manager = state.L0
                                manager.t(false)
                                manager.q(t1.f0_2.None)
                            }
                            val onValueChange = state.G0.v
                            val text = state.F0.a
                            val range = s4.e0_2.b(start, end)
                            // The new value keeps the same text with the new range and is handed
                            // to onValueChange, which is the only path that sets changed.
                            onValueChange.invoke(x4.x_2(text, range, null))
                            changed = true
                        } else {
                            val manager = state.L0
                            manager.t(false)
                            manager.q(t1.f0_2.None)
                        }
                    }
                }
                changed
            }
            1 -> {
                // Notification actions: mark as read and reply
                val actions = arrayOfNulls<u5.k>(2)
                val context = arg as Context
                val notificationId = o1 as Int
                val channel = o2 as Channel
                val message = o3 as Message
                val readTitle = context.getString(R.string.stream_chat_notification_read)
                val readIntent = Intent(context, NotificationMessageReceiver::class.java)
                // The channel id, channel type and message id travel as extras, so the receiver
                // can identify which message to mark.
                readIntent.putExtra("id", channel.id)
                readIntent.putExtra("type", channel.type)
                readIntent.action = "io.getstream.chat.android.READ"
                readIntent.putExtra("message_id", message.id)
                // Both broadcasts use notificationId as the request code. The intents differ in
                // action, and because PendingIntent matching compares the action, the two stay
                // distinct.
                val readBroadcast = PendingIntent.getBroadcast(
                    context, notificationId, readIntent,
                    NotificationMessageReceiver.b
                )
                actions[0] = u5.j(android.R.drawable.ic_menu_view, readTitle, readBroadcast).a()
                val replyTitle = context.getString(R.string.stream_chat_notification_reply)
                val replyHint = context.getString(R.string.stream_chat_notification_type_hint)
                val replyIntent = Intent(context, NotificationMessageReceiver::class.java)
                replyIntent.putExtra("id", channel.id)
                replyIntent.putExtra("type", channel.type)
                replyIntent.action = "io.getstream.chat.android.REPLY"
                val replyBroadcast = PendingIntent.getBroadcast(
                    context, notificationId, replyIntent,
                    NotificationMessageReceiver.c
                )
                // The remote input is built from the hint, an empty Bundle and an empty choice
                // set.
                val choices = HashSet<Any?>()
                val extras = Bundle()
                val remoteInput = u5.r0_2(replyHint, extras, choices)
                val replyBuilder = u5.j(android.R.drawable.ic_menu_send, replyTitle, replyBroadcast)
                // A fresh list replaces g, so the reply action carries exactly one remote input.
                replyBuilder.g = ArrayList<Any?>()
                @Suppress("UNCHECKED_CAST")
                (replyBuilder.g as ArrayList<Any?>).add(remoteInput)
                replyBuilder.a = true
                actions[1] = replyBuilder.a()
                dy.q_2.k(actions)
            }
            2 -> {
                val manager = arg as e2.y0_2
                val modifier = o1 as h3.q_2
                val composer = o2 as t2.q_2
                // This b0 group is closed by q(false) just before returning, and every slot read
                // in between must keep its order.
                composer.b0(1980580247)
                val density = composer.j(i4.n1_2.h) as f5.c_2
                var sizeSlot = composer.N()
                if (sizeSlot === empty) {
                    // The size slot starts from f5.l_2(0L) and is created once; it is never
                    // rebuilt when inputs change.
                    sizeSlot = t2.h_2.B(f5.l_2(0L))
                    composer.m0(sizeSlot)
                }
                val size = sizeSlot as t2.w0_2
                val managerChanged = composer.h(manager)
                var startSlot = composer.N()
                // onStart closes over manager and size, so it is rebuilt only when manager changes
                // or on first composition.
                if (managerChanged || startSlot === empty) {
                    startSlot = ap.a_2(15, manager, size)
                    composer.m0(startSlot)
                }
                val onStart = startSlot as Function0<*>
                val densityChanged = composer.f(density)
                var sizeCallbackSlot = composer.N()
                // The size callback depends on density, so a density change recreates it while
                // size stays the same instance.
                if (densityChanged || sizeCallbackSlot === empty) {
                    sizeCallbackSlot = e2.c1_2(density, size, 0)
                    composer.m0(sizeCallbackSlot)
                }
                val onSize = sizeCallbackSlot as Function1<*, *>
                val result = h3.a_2.a(modifier, b5.a_2(1, onStart, onSize))
                composer.q(false)
                result
            }
            3 -> {
                val item = arg as ex.l_2
                val composer = o2 as t2.q_2
                val changed = o3 as Int
                // S receives bit 0 of changed and whether bits 0x11 differ from 16. When S returns
                // false, V is called and no content is emitted.
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    l2.e2_2.a(
                        item.a,
                        "Modifier",
                        k1.d_2.v(k1.y1_2.b(modifierCompanion, 1.0f), 14f),
                        (composer.j(l2.n0_2.a) as l2.m0).o,
                        composer,
                        392,
                        0
                    )
                } else {
                    composer.V()
                }
                Unit
            }
            4 -> {
                val decoration = arg as b3.f_2
                val innerTextField = o1 as Function2<*, *, *>
                val composer = o2 as t2.q_2
                var changed = o3 as Int
                // When bits 6 are zero, changed gains 4 if composer.h reports innerTextField as
                // changed, otherwise 2. For example, 0 becomes 4, and (4 and 0x13) is 0, which is
                // not 18.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.h(innerTextField)) 4 else 2)
                }
                if (composer.S(changed and 1, (changed and 0x13) != 18)) {
                    // Only bits 0xe of changed are forwarded, ORed with 0x30.
                    decoration.invoke(innerTextField, composer, Integer.valueOf((0xe and changed) or 0x30))
                } else {
                    composer.V()
                }
                Unit
            }
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val content = arg as Function2<Any?, Any?, Any?>
                val composer = o2 as t2.q_2
                // The content runs with the composer and 0, with no skip check.
                content.invoke(composer, 0)
                Unit
            }
            6 -> {
                val handler = arg as vo.l_2
                val error = o1 as Throwable
                handler.invoke(error)
                Unit
            }
            7 -> {
                // Title whose font size follows the available width
                val title = arg as lw.a_2
                val scope = o1 as k1.v_2
                val composer = o2 as t2.q_2
                var changed = o3 as Int
                if ((changed and 6) == 0) {
                    // The scope's change state is folded into bits 6 the same way as in kind 4,
                    // before S decides whether to run the body.
                    changed = changed or (if (composer.f(scope)) 4 else 2)
                }
                if (composer.S(changed and 1, (changed and 0x13) != 18)) {
                    val maxWidth = scope.c()
                    // The upper bounds are exclusive. A width of 200 gives 28, 280 gives 33, 450
                    // gives 36, and 600 or more gives 40.
                    val fontSize = if (maxWidth < 250.0f) ff.rf_2.c(28)
                    else if (maxWidth < 300.0f) ff.rf_2.c(33)
                    else if (maxWidth < 600.0f) ff.rf_2.c(36)
                    else ff.rf_2.c(40)
                    // The themed style from composer.j(l2.i9_2.a) is passed through zx.d_2.h, and
                    // the size picked above is put in as its font size.
                    val style = s4.n0_2.a(
                        zx.d_2.h(composer.j(l2.i9_2.a) as l2.h9_2, composer), 0L, fontSize, null, null, 0L, 0, 0L,
                        null, null, 16777213
                    )
                    val text = title.a
                    val padding = zx.b_2.a
                    ff.n1_2.a(0, 0, k1.d_2.z(h3.n_2.X, padding, 8f, padding, 0.0f, 8), text, style, composer)
                } else {
                    composer.V()
                }
                Unit
            }
            8 -> {
                val entity = arg as ComponentEntity
                val composer = o2 as t2.q_2
                val changed = o3 as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    val imageUrl = entity.imageUrl
                    val fillWidth = k1.y1_2.b(modifierCompanion, 1.0f)
                    // The first three radius arguments are 16 and the fourth is 20.
                    val radius = 16f
                    xb.p_2.b(imageUrl, l3.h_2.b(fillWidth, s1.e_2.b(radius, radius, radius, 20f)), f4.n_2.a, composer)
                } else {
                    composer.V()
                }
                Unit
            }
            9 -> {
                // Builds a layout modifier that enforces a minimum size for the given text style
                val style = arg as s4.n0_2
                val composer = o2 as t2.q_2
                // The b0 group ends with q(false) after the modifier is built, and the four slot
                // reads inside it must stay in this order.
                composer.b0(1582736677)
                val density = composer.j(i4.n1_2.h) as f5.c_2
                val fontFamilyResolver = composer.j(i4.n1_2.k) as w4.i_2
                val layoutDirection = composer.j(i4.n1_2.n) as f5.m_2
                // The layout direction ordinal is part of the key, so switching direction
                // re-resolves the style even when style is unchanged.
                val styleChanged = composer.f(style) or composer.d(layoutDirection.ordinal)
                var resolvedSlot = composer.N()
                if (styleChanged || resolvedSlot === empty) {
                    resolvedSlot = s4.e0_2.h(style, layoutDirection)
                    composer.m0(resolvedSlot)
                }
                val resolvedStyle = resolvedSlot as s4.n0_2
                val fontChanged = composer.f(fontFamilyResolver) or composer.f(resolvedStyle)
                var typefaceSlot = composer.N()
                // Missing font attributes fall back to w4.s_2.v0 for weight, 0 for style and 65535
                // for synthesis before the typeface is resolved.
                if (fontChanged || typefaceSlot === empty) {
                    val spanStyle = resolvedStyle.a
                    val fontFamily = spanStyle.f
                    val weight = spanStyle.c
                    val fontWeight = weight ?: w4.s_2.v0
                    val fontStyle = spanStyle.d
                    val styleValue = fontStyle?.a ?: 0
                    val fontSynthesis = spanStyle.e
                    val synthesisValue = fontSynthesis?.a ?: 65535
                    typefaceSlot = (fontFamilyResolver as w4.k).b(fontFamily, fontWeight, styleValue, synthesisValue)
                    composer.m0(typefaceSlot)
                }
                val typeface = typefaceSlot as t2.r2_2
                var constrainerSlot = composer.N()
                // Creation stores the unresolved style. The comparison just below uses
                // resolvedStyle, so if the two differ, the fields and f are recomputed in the same
                // call.
                if (constrainerSlot === empty) {
                    val typefaceValue = typeface.value
                    val created = t1.k1_2()
                    constrainerSlot = created
                    created.a = layoutDirection
                    created.b = density
                    created.c = fontFamilyResolver
                    created.d = style
                    created.e = typefaceValue
                    created.f = t1.a1_2.b(style, density, fontFamilyResolver)
                    composer.m0(constrainerSlot)
                }
                val constrainer = constrainerSlot as t1.k1_2
                val typefaceValue = typeface.value
                // The constrainer is updated in place whenever any input differs, and f is
                // recomputed from the resolved style, density and resolver.
                if (layoutDirection != constrainer.a || density != constrainer.b ||
                    fontFamilyResolver != constrainer.c || resolvedStyle != constrainer.d ||
                    typefaceValue != constrainer.e
                ) {
                    constrainer.a = layoutDirection
                    constrainer.b = density
                    constrainer.c = fontFamilyResolver
                    constrainer.d = resolvedStyle
                    constrainer.e = typefaceValue
                    constrainer.f = t1.a1_2.b(resolvedStyle, density, fontFamilyResolver)
                }
                val constrainerChanged = composer.h(constrainer)
                var measureSlot = composer.N()
                if (constrainerChanged || measureSlot === empty) {
                    // The measure lambda is kind 10 wrapping this same constrainer, so its
                    // measurements read the latest f.
                    measureSlot = ComposeLambda(10, constrainer)
                    composer.m0(measureSlot)
                }
                val result = f4.e0_2.l(modifierCompanion, measureSlot as Function3<*, *, *, *>)
                composer.q(false)
                result
            }
            10 -> {
                // Measures with the minimum width and height raised to the stored size
                val constrainer = arg as t1.k1_2
                val scope = o1 as f4.b1_2
                val measurable = o2 as f4.y0_2
                val constraints = o3 as f5.a_2
                // f packs width in its upper 32 bits and height in its lower 32 bits. For example,
                // 0x0000006400000028 gives 100 and 40.
                val minSize = constrainer.f
                val value = constraints.a
                val maxWidth = f5.a_2.j(value)
                val bounds = constraints.a
                // The new constraints keep the original value and replace the minimum width and
                // height with the packed sizes, each passed through ff.w1_2.c with bounds taken
                // from the incoming constraints.
                val placeable = measurable.D(
                    f5.a_2.a(
                        value,
                        ff.w1_2.c((minSize shr 32).toInt(), maxWidth, f5.a_2.h(bounds)),
                        0,
                        ff.w1_2.c((minSize and 0xffffffffL).toInt(), f5.a_2.i(bounds), f5.a_2.g(bounds)),
                        0,
                        10
                    )
                )
                val width = placeable.X
                val height = placeable.Y
                val placement = d2.g_2(placeable, 13)
                // The layout takes exactly the placeable's measured width and height and places it
                // through d2.g_2.
                scope.d0(width, height, dy.v_2.X, placement)
            }
            11 -> {
                // Password visibility toggle icon
                val visibility = arg as t2.w0_2
                val isVisible = o1 as Boolean
                val composer = o2 as t2.q_2
                var changed = o3 as Int
                if ((changed and 6) == 0) {
                    // The Boolean's change state is folded into bits 6 through composer.g before S
                    // decides whether to skip.
                    changed = changed or (if (composer.g(isVisible)) 4 else 2)
                }
                if (composer.S(changed and 1, (changed and 0x13) != 18)) {
                    // The two branches open different b0 groups, so each keeps its own click slot.
                    // Visible shows ic_visibility_off with xx.b_2 kind 1, and hidden shows
                    // ic_visibility with kind 2.
                    if (isVisible) {
                        composer.b0(-1339200154)
                        val painter = ff.sb_2.a(R.drawable.ic_visibility_off, 0, composer)
                        val clipped = l3.h_2.b(modifierCompanion, s1.e_2.a)
                        var onClick = composer.N()
                        // The click lambda is created once per group and never rebuilt, capturing
                        // the visibility state object itself.
                        if (onClick === empty) {
                            onClick = xx.b_2(visibility, 1)
                            composer.m0(onClick)
                        }
                        l2.e2_2.a(
                            painter,
                            null,
                            k1.d_2.v(k1.y1_2.g(e1.p_2.l(15, clipped, null, onClick as Function0<*>, false), 40f), 10f),
                            0L,
                            composer,
                            56,
                            8
                        )
                        composer.q(false)
                    } else {
                        composer.b0(-1338684438)
                        val painter = ff.sb_2.a(R.drawable.ic_visibility, 0, composer)
                        val clipped = l3.h_2.b(modifierCompanion, s1.e_2.a)
                        var onClick = composer.N()
                        if (onClick === empty) {
                            onClick = xx.b_2(visibility, 2)
                            composer.m0(onClick)
                        }
                        l2.e2_2.a(
                            painter,
                            null,
                            k1.d_2.v(k1.y1_2.g(e1.p_2.l(15, clipped, null, onClick as Function0<*>, false), 40f), 10f),
                            0L,
                            composer,
                            56,
                            8
                        )
                        composer.q(false)
                    }
                } else {
                    composer.V()
                }
                Unit
            }
            12 -> {
                val mutex = arg as y10.c_2
                // Field h of the mutex is cleared before g(null) is called, matching the order in
                // which this branch runs them.
                y10.c_2.h.set(mutex, null)
                mutex.g(null)
                Unit
            }
            13 -> {
                val semaphore = arg as y10.h_2
                // The semaphore's c is the only call this branch makes.
                semaphore.c()
                Unit
            }
            else -> {
                // Adds a route argument either as a path segment or as a query parameter
                val builder = arg as oi.p_2
                val index = o1 as Int
                val argName = o2 as String
                val navType = o3 as u9.g0_2
                // An argument becomes QUERY when navType is a u9.e_2 or when the descriptor's
                // i(index) is true. Only when neither holds is it a PATH segment.
                val paramType = if (navType !is u9.e_2 && !(builder.Y as KSerializer<*>).descriptor.i(index))
                    y9.f_2.PATH else y9.f_2.QUERY
                when (paramType) {
                    y9.f_2.PATH -> {
                        // The segment is built from argName with the brace characters through
                        // md.b_2.f and appended to Z after a slash, so each path argument extends
                        // the route by one segment.
                        val segment = md.b_2.f('}', "{", argName)
                        builder.Z = (builder.Z as String) + "/" + segment
                    }
                    // A query argument is added through p with the name and a value of the name
                    // wrapped in braces. For id, that value is {id}.
                    y9.f_2.QUERY -> builder.p(argName, "{" + argName + "}")
                }
                Unit
            }
        }
    }
}
