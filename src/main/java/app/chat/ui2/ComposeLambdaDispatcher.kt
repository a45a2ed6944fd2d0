/*
 * Packs many different two-argument callbacks into one class. A constructor stores up to three
 * captured values plus an integer kind. Later, invoke casts those values back to the types that
 * kind expects and runs the matching branch with its two call-time arguments. Most branches
 * forward the captured values and p1 to another function with a fixed numeric last argument and
 * return Unit. A few do their own work: drag offsets, scroll accounting, tab row measuring and
 * link navigation. The kind chosen at construction must agree with what was stored in first,
 * second and third, because each branch casts without checking.
 */
@file:Suppress("UNCHECKED_CAST")

package app.chat.ui2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.compose.ui.tooling.PreviewActivity

import io.getstream.chat.android.compose.ui.attachments.preview.MediaPreviewActivity
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import io.uad.template.domain.entity.user.UserEntity
import io.uad.template.presentation.screens.main.ChannelInfoScreenArgs
import io.uad.template.presentation.screens.webview.WebviewScreenArgs

import kotlin.jvm.internal.Ref

// Shared wrapper: many generated lambdas simply delegate to a single composable.
class ComposeLambdaDispatcher : (Any?, Any?) -> Any? {
    /**
     * Selects the branch of invoke: values 0 to 27 have their own branch, and any other value runs
     * the else branch.
     */
    @JvmField val kind: Int
    /**
     * first, second and third are set once in a constructor and only read afterwards; what each
     * holds depends on kind.
     */
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?

    constructor(modifier: h3.q_2, onClick: ry.l_2, items: List<*>, flags: Int) {
        kind = 12
        g40.e_2.BACK
        first = modifier
        second = onClick
        third = items
    }

    /**
     * General form: the caller picks kind, and the three arguments go straight into the matching
     * slots.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Same as the four-argument form; flags is accepted but not kept, so two instances that differ
     * only in flags behave alike.
     */
    constructor(first: Any?, second: Any?, third: Any?, flags: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * The argument order differs from the slot order: the second parameter goes into third and
     * callback into second. Branches 1, 5, 9 and 20 rely on this when they read second as
     * Function0.
     */
    constructor(first: Any?, third: Any?, callback: Function0<*>, flags: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.third = third
        this.second = callback
    }

    /**
     * Fixed to kind 18: key goes into first, onClick into second and state into third, which are
     * the slots that branch reads.
     */
    constructor(key: String, state: cq.o_2, onClick: Function0<*>) {
        kind = 18
        first = key
        third = state
        second = onClick
    }

    /**
     * p1 and p2 mean different things per kind. Most branches take p1 as a t2.q_2 and ignore p2.
     * Branches 4, 14, 18 and 19 also read p2 as an Int of flags; 7 reads an index and a mode; 11
     * and 26 read a Float; 15 reads a scope and constraints; 16 reads two strings; 24 reads a
     * change and a packed drag amount. A wrong type in any argument or slot fails with
     * ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Marker that branches 14 and 19 compare against the value read back from composer.N() to
        // decide whether a stored callback must be built.
        val empty = t2.m_2.a
        // Every branch yields Unit except 15, whose result is whatever scope.d0 returns.
        return when (kind) {
            0 -> {
                ff.h2.a(first as Attachment, second as Function0<*>, third as Function0<*>, p1 as t2.q_2, t2.h_2.L(1))
                Unit
            }
            1 -> {
                val activity = first as MediaPreviewActivity
                MediaPreviewActivity.O0
                activity.A(third as String, second as Function0<*>, p1 as t2.q_2, t2.h_2.L(1))
                Unit
            }
            2 -> {
                ff.ia_2.a(first as List<*>, second as ry.l_2, third as ry.q_2, p1 as t2.q_2, t2.h_2.L(1))
                Unit
            }
            3 -> {
                ff.jd_2.a(first as cq.l_2, second as cq.d_2, third as cq.h_2, p1 as t2.q_2, t2.h_2.L(7))
                Unit
            }
            4 -> {
                val className = first as String
                val methodName = second as String
                val parameters = third as Array<Any?>
                val composer = p1 as t2.q_2
                val changed = p2 as Int
                PreviewActivity.J0
                // The body runs only when S returns true for bit 0 of changed and the test
                // (changed and 3) != 2; for example, changed = 2 passes false as that second
                // value, while changed = 3 passes true. Otherwise V is called instead.
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    // copyOf hands ff.je_2.d its own array, so the stored parameters array is not
                    // passed to the callee.
                    ff.je_2.d(className, methodName, composer, *parameters.copyOf(parameters.size))
                } else {
                    composer.V()
                }
                Unit
            }
            5 -> {
                ff.re_2.B(first as Attachment, third as User, second as Function0<*>, p1 as t2.q_2, t2.h_2.L(1))
                Unit
            }
            6 -> {
                ff.se_2.b(first as String, second as ry.l_2, third as h3.q_2, p1 as t2.q_2, t2.h_2.L(49))
                Unit
            }
            7 -> {
                // Order matters: the caller's onSelect sees the new index and mode first, then the
                // stored index and the viewModel's d state are updated to match.
                val onSelect = first as Function2<Any?, Any?, Any?>
                val viewModel = second as cq.d_2
                val selectedIndex = third as t2.c1_2
                val index = p1 as Int
                val attachmentPickerMode = p2 as vn.c_2
                onSelect.invoke(index, attachmentPickerMode)
                selectedIndex.k(index)
                viewModel.d.setValue(attachmentPickerMode)
                Unit
            }
            8 -> {
                ff.hg_2.a(first as or.g0_2, second as or.f0_2, third as ry.l_2, p1 as t2.q_2, t2.h_2.L(393))
                Unit
            }
            9 -> {
                fo.b0_2.d(first as zp.d_2, third as h3.q_2, second as Function0<*>, p1 as t2.q_2, t2.h_2.L(9))
                Unit
            }
            10 -> {
                ff.jg.h(first as fp.s_2, second as List<*>, third as fp.p0_2, p1 as t2.q_2, t2.h_2.L(65))
                Unit
            }
            11 -> {
                val consumed = first as Ref.FloatRef
                val scrollingLogic = second as g1.o3_2
                val scrollScope = third as g1.m3_2
                val value = p1 as Float
                // consumed holds what has already been applied, so only the remainder is passed
                // on; for example, value 10 with consumed 4 sends 6 through d and h before it
                // reaches logic.c.
                val delta = scrollingLogic.h(scrollingLogic.d(value - consumed.element))
                val logic = scrollScope.a
                val applied = scrollingLogic.d(scrollingLogic.g(logic.c(logic.k_2, delta, 1)))
                // Adding the amount actually applied, rather than the requested value, keeps the
                // next call's difference correct when only part of a delta is used.
                consumed.element += applied
                Unit
            }
            12 -> {
                val modifier = first as h3.q_2
                val onClick = second as ry.l_2
                val items = third as List<*>
                g40.e_2.BACK
                // Passes items before onClick, the reverse of the stored slot order.
                gf.x_2.a(t2.h_2.L(224641), modifier, items, onClick, p1 as t2.q_2)
                Unit
            }
            13 -> {
                ix.f_2.c(first as ix.w_2, second as ry.l_2, third as aq.k, p1 as t2.q_2, t2.h_2.L(1))
                Unit
            }
            14 -> {
                val onClick = first as ry.l_2
                val state = second as t2.w0_2
                val otherState = third as t2.w0_2
                val composer = p1 as t2.q_2
                val changed = p2 as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    // Same S gate as branch 4. The callback kept in the slot read by N is rebuilt
                    // only when f reports that onClick or state changed, or the slot still holds
                    // the empty marker. otherState is captured in a new callback but never
                    // triggers a rebuild.
                    val inputsChanged = composer.f(onClick) or composer.f(state)
                    var callback = composer.N()
                    if (inputsChanged || callback === empty) {
                        callback = al.i_2(onClick, state, otherState, 11)
                        composer.m0(callback)
                    }
                    l2.w5.g(callback as Function0<*>, null, false, null, null, jx.a_2.c, composer, 1572864, 62)
                } else {
                    composer.V()
                }
                Unit
            }
            15 -> {
                val tabs = first as b3.f_2
                val divider = second as b3.f_2
                val indicator = third as b3.f_2
                val scope = p1 as f4.y1_2
                val constraints = p2 as f5.a_2
                // Lays out equally wide tabs: the width from constraints.a is split by integer
                // division. For example, 302 over 4 tabs gives 75 each, with 2 left unused; with
                // no tabs the width stays 0.
                val tabRowWidth = f5.a_2.h(constraints.a)
                val tabMeasurables = scope.v0(l2.b8_2.Tabs, tabs)
                val tabCount = tabMeasurables.size
                val tabWidth = Ref.IntRef()
                if (tabCount > 0) {
                    tabWidth.element = tabRowWidth / tabCount
                }
                var tabRowHeight = 0
                // The row is as tall as the tallest tab measured at the shared width, starting
                // from 0 when there are no tabs.
                for (i in 0 until tabMeasurables.size) {
                    val measurable = tabMeasurables[i] as f4.y0_2
                    tabRowHeight = Math.max(measurable.c(tabWidth.element), tabRowHeight)
                }
                val placeables = ArrayList<Any?>(tabMeasurables.size)
                for (i in 0 until tabMeasurables.size) {
                    val measurable = tabMeasurables[i] as f4.y0_2
                    val width = tabWidth.element
                    // Reports the constraint error through f5.i_2.a when the width or height is
                    // negative, then continues to build the constraints.
                    if (width < 0 || tabRowHeight < 0) {
                        f5.i_2.a("maxWidth must be >= than minWidth,\nmaxHeight must be >= than minHeight,\nminWidth and minHeight must be >= 0")
                    }
                    // Every tab gets exact width and height constraints, so all placeables share
                    // tabWidth and tabRowHeight.
                    placeables.add(measurable.D(f5.b_2.h(width, width, tabRowHeight, tabRowHeight)))
                }
                val tabPositions = ArrayList<Any?>(tabCount)
                for (i in 0 until tabCount) {
                    // Content width is the smaller of the tab's y at the row height and the tab
                    // width, converted by K, minus twice l2.x7_2.a. A result under 24 is raised to
                    // 24 before it is stored.
                    val contentWidth = scope.K(Math.min((tabMeasurables[i] as f4.y0_2).y(tabRowHeight), tabWidth.element)) - l2.x7_2.a * 2
                    var indicatorWidth = f5.f_2(contentWidth)
                    val minIndicatorWidth = f5.f_2(24f)
                    if (indicatorWidth.compareTo(minIndicatorWidth) < 0) {
                        indicatorWidth = minIndicatorWidth
                    }
                    // Tab i starts at i times the converted tab width, so positions run
                    // contiguously from the left edge.
                    tabPositions.add(l2.y7_2(scope.K(tabWidth.element) * i, scope.K(tabWidth.element), indicatorWidth.X))
                }
                // All measured data goes into l2.a8_2, which is handed to d0 together with the row
                // width and height.
                val placement = l2.a8_2(placeables, scope, divider, tabWidth, constraints, tabRowHeight, indicator, tabPositions, tabRowWidth)
                scope.d0(tabRowWidth, tabRowHeight, emptyMap(), placement)
            }
            16 -> {
                val navController = first as u9.y_2
                val newsState = second as t2.w0_2
                val analytics = third as wu.c_2
                val url = p1 as String
                val eventName = p2 as String?
                if (eventName != null) {
                    val event = wu.b_2(eventName, dy.q_2.j(wu.a_2("target", url)))
                    (analytics as wu.d_2).a(event)
                }
                if (h10.r_2.w(url, "exampleapp://", false)) {
                    val deepLink = Uri.parse(url)
                    val controller = navController.b
                    val request = om.d_2(deepLink, null, null, 22)
                    val owner = controller.a
                    // Navigating while controller.c is null throws IllegalArgumentException naming
                    // the request and owner; a request with no matching destination also throws.
                    if (controller.c == null) {
                        val message = "Cannot navigate to " + request +
                            ". Navigation graph has not been set for NavController " + owner + "."
                        throw IllegalArgumentException(message)
                    }
                    val graph = controller.k()
                    val match = graph.g(request, graph)
                        ?: throw IllegalArgumentException(
                            "Navigation destination that matches request " + request +
                                " cannot be found in the navigation graph " + controller.c
                        )
                    val destination = match.X
                    var bundle: Bundle? = destination.b(match.Y)
                    // When the destination yields no arguments bundle, an empty one from ff.xc_2.a
                    // is used so the intent can still be attached.
                    if (bundle == null) {
                        bundle = ff.xc_2.a(*arrayOf<Pair<String, Any?>>())
                    }
                    val intent = Intent()
                    intent.setDataAndType(request.Y as Uri?, request.r0 as String?)
                    intent.setAction(request.Z as String?)
                    // An intent rebuilt from the request's Y, r0 and Z fields travels in the
                    // bundle under this key when navigating to the matched destination.
                    bundle.putParcelable("android-support-nav:controller:deepLinkIntent", intent)
                    controller.n(destination, bundle, null)
                } else {
                    u9.y_2.b(
                        navController,
                        WebviewScreenArgs(12, url, d30.g_2.d("_home_news", newsState.getValue() as Boolean))
                    )
                }
                Unit
            }
            17 -> {
                px.g_2.a(first as px.e_2, second as h3.q_2, third as b3.f_2, p1 as t2.q_2, t2.h_2.L(385))
                Unit
            }
            18 -> {
                val key = first as String
                val state = third as cq.o_2
                val onClick = second as Function0<*>
                val composer = p1 as t2.q_2
                val changed = p2 as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    // key is passed to Z before the call, and q(false) follows it; keep the two
                    // together around ff.jd_2.g.
                    composer.Z(-1918083302, key)
                    ff.jd_2.g(state, false, null, null, onClick, null, null, null, null, null, null, composer, 56)
                    composer.q(false)
                } else {
                    composer.V()
                }
                Unit
            }
            19 -> {
                val context = first as Context
                val args = second as ChannelInfoScreenArgs
                val navController = third as u9.y_2
                val composer = p1 as t2.q_2
                val changed = p2 as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    // Builds a node with a fixed measure policy, local map, key hash and modifier.
                    // f0 opens it, then composer.S chooses between k with the factory and p0. The
                    // I, z and E calls set its parts, and q(true) closes it.
                    val measurePolicy = k1.p_2.d(h3.d_2.X, false)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val modifier = h3.a_2.c(h3.n_2.X, composer)
                    val nodeFactory = h4.g_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    t2.h_2.I(measurePolicy, h4.g_2.f, composer)
                    t2.h_2.I(localMap, h4.g_2.e, composer)
                    t2.h_2.z(composer, keyHash, h4.g_2.g)
                    t2.h_2.E(composer, h4.g_2.h)
                    t2.h_2.I(modifier, h4.g_2.d, composer)
                    // A new zp.d_2 is made from the context and channelId each time this body
                    // runs; only onBack is kept between runs.
                    val viewModel = zp.d_2(context, args.channelId)
                    val controllerChanged = composer.h(navController)
                    var onBack = composer.N()
                    // onBack is rebuilt only when h reports that navController changed, or the
                    // slot still holds the empty marker.
                    if (controllerChanged || onBack === empty) {
                        onBack = gx.c_2(navController, 4)
                        composer.m0(onBack)
                    }
                    fo.b0_2.d(viewModel, null, onBack as Function0<*>, composer, 8)
                    composer.q(true)
                } else {
                    composer.V()
                }
                Unit
            }
            20 -> {
                gf.w_2.b(first as UserEntity, third as ox.m_2, second as Function0<*>, p1 as t2.q_2, t2.h_2.L(1))
                Unit
            }
            21 -> {
                gf.c6.c(first as Message, second as User, third as ry.l_2, p1 as t2.q_2, t2.h_2.L(1))
                Unit
            }
            22 -> {
                gf.d6_2.a(first as Message, second as h3.q_2, third as qn.a_2, p1 as t2.q_2, t2.h_2.L(1))
                Unit
            }
            23 -> {
                t1.n0_2.g(first as h3.q_2, second as e2.y0_2, third as b3.f_2, p1 as t2.q_2, t2.h_2.L(385))
                Unit
            }
            24 -> {
                val offsetX = first as t2.w0_2
                val pointerScope = second as b4.c0_2
                val offsetY = third as t2.w0_2
                val change = p1 as b4.x_2
                val dragAmount = p2 as n3.c_2
                // change.a() is called before any offset is read or written.
                change.a()
                val currentX = (offsetX.getValue() as f5.f_2).X
                // dragAmount.a packs two floats: the high 32 bits hold the X bits and the low 32
                // bits the Y bits. Each part is divided by pointerScope's b() and added to its
                // stored offset.
                val dragX = java.lang.Float.intBitsToFloat((dragAmount.a shr 32).toInt())
                val density = pointerScope as b4.t0_2
                offsetX.setValue(f5.f_2(dragX / density.b() + currentX))
                val currentY = (offsetY.getValue() as f5.f_2).X
                val newY = java.lang.Float.intBitsToFloat((dragAmount.a and 0xffffffffL).toInt()) / density.b() + currentY
                offsetY.setValue(f5.f_2(newY))
                Unit
            }
            25 -> {
                gf.b9_2.a(first as u9.j, second as e3.d_2, third as b3.f_2, p1 as t2.q_2, t2.h_2.L(385))
                Unit
            }
            26 -> {
                val scope = first as o10.b0_2
                val animatable = second as c1.a1_2
                val entry = third as u9.j
                val value = p1 as Float
                // Passes scope and a c1.t1_2 built from value, animatable and entry to o10.e0_2.B.
                o10.e0_2.B(scope, null, null, c1.t1_2(value, animatable, entry, null), 3)
                Unit
            }
            27 -> {
                vo.m_2.m(first as os.i_2, second as Function0<*>, third as Function0<*>, p1 as t2.q_2, t2.h_2.L(1))
                Unit
            }
            else -> {
                // Any kind not matched above, including negative values and values over 27, ends
                // here and casts first to vx.a_2.
                gf.aa_2.a(first as vx.a_2, second as ry.l_2, third as h3.q_2, p1 as t2.q_2, t2.h_2.L(1))
                Unit
            }
        }
    }
}
