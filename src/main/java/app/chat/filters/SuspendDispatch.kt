/*
 * A single flow collector whose emit method chooses one of about nineteen behaviours from the
 * integer kind. Each branch casts upstream and target to whatever it needs. Most branches derive
 * something from the incoming value and emit it to upstream: chat filters, sorted lists,
 * capability sets, membership flags, remapped presses, resolved dependencies or service entries.
 * Other branches fold interaction events into shared lists, counters or state-layer objects and
 * update the node or state held in target. Nothing is checked up front, so a kind paired with the
 * wrong upstream or target fails with a ClassCastException on its first emission.
 */
package app.chat.filters

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import be.facq.pro.R
import io.getstream.chat.android.models.ChannelData
import io.getstream.chat.android.models.FilterObject
import io.getstream.chat.android.models.Filters
import io.getstream.chat.android.models.InitializationState
import io.getstream.chat.android.models.User
import io.getstream.log.StreamLog
import io.uad.template.presentation.screens.addresses.AddressesScreenArgs
import io.uad.template.presentation.screens.catalogs.CatalogsScreenArgs
import io.uad.template.presentation.screens.facq.FacqScreenArgs
import io.uad.template.presentation.screens.main.AddressesTabArgs
import io.uad.template.presentation.screens.main.AskTabArgs
import io.uad.template.presentation.screens.main.CatalogTabArgs
import io.uad.template.presentation.screens.main.DeliveriesTabArgs
import io.uad.template.presentation.screens.main.FacqTabArgs
import io.uad.template.presentation.screens.main.SearchTabArgs
import io.uad.template.presentation.screens.mycard.MyCardScreenScreenArgs
import io.uad.template.presentation.screens.settings.SettingsScreenArgs
import io.uad.template.presentation.screens.webview.WebviewScreenArgs
import java.io.Serializable
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.launch
import routes.NavRoutes
import services.ServicesBridge
import app.services.ServicesEntry
import tags.ScreenNames

/**
 * Flow collector whose behaviour is selected by [kind]. [upstream] is usually the collector
 * that receives the forwarded values, [target] holds the state each kind works with.
 */
@Suppress("UNCHECKED_CAST")
class SuspendDispatch(
    val kind: Int,
    val upstream: Any,
    val target: Any,
) : FlowCollector<Any?> {

    /**
     * Same fields as the primary constructor, with the arguments in a different order.
     */
    constructor(target: Serializable, upstream: FlowCollector<*>, kind: Int) : this(kind, upstream, target)

    /**
     * Fixes kind to 12 and stores the action in target, so each value is passed to the action
     * before it is forwarded to upstream.
     */
    constructor(upstream: FlowCollector<*>, action: suspend (Any?) -> Unit) : this(12, upstream, action)

    /** Emits [SharingCommand.START] the first time a positive subscription count arrives. */
    suspend fun startOnce(subscriptionCount: Int) {
        // A count of zero or less is ignored and leaves the flag untouched.
        if (subscriptionCount > 0) {
            // The shared boolean makes START a one-time event: with counts 0, 2, 1, 3, only the 2
            // emits and the later positive counts do nothing.
            val started = target as Ref.BooleanRef
            if (!started.element) {
                started.element = true
                (upstream as FlowCollector<SharingCommand>).emit(SharingCommand.START)
            }
        }
    }

    /**
     * Used by kind 8. The order matters: the counter on owner is raised before waiting, and h and
     * n.b run only after the job in target has completed.
     */
    suspend fun collectAndNotify(event: vl.m_2) {
        val owner = upstream as oq.v_2
        // The counter is raised atomically before the suspension, so it already reflects this
        // event while join is still waiting.
        owner.q.incrementAndGet()
        (target as Job).join()
        // Reached only once join returns; if the waiting coroutine is cancelled, neither h nor n.b
        // runs.
        owner.h.invoke()
        owner.n.b(event)
    }

    override suspend fun emit(value: Any?) {
        // Any kind not matched below falls to the else branch, which builds the services entries.
        when (kind) {
            0 -> {
                // A null user yields a null filter, which is still emitted, so upstream sees the
                // signed-out case too.
                val user = value as User?
                val filter = user?.let {
                    // Matches channels of type "messaging" whose members include this user's id.
                    Filters.and(
                        Filters.eq("type", "messaging"),
                        Filters.`in`("members", listOf(it.id)),
                    )
                }
                (upstream as FlowCollector<FilterObject?>).emit(filter)
            }
            1 -> {
                val offset = value as Offset
                val animatable = upstream as Animatable<Offset, *>
                // Animation is used only when both offsets are specified and the vertical position
                // differs. For example, current (0, 10) and new (5, 10) snap, while (0, 10) to (0,
                // 40) animates.
                val animate = animatable.value.isSpecified && offset.isSpecified && animatable.value.y != offset.y
                // The animation runs in a launched coroutine so emit returns without waiting;
                // snapTo suspends inline instead.
                if (animate) {
                    (target as CoroutineScope).launch { animatable.animateTo(offset) }
                } else {
                    animatable.snapTo(offset)
                }
            }
            2 -> {
                val event = value as Interaction
                // The list holds the Focus events still active. Each Unfocus removes the Focus it
                // refers to.
                val focusInteractions = upstream as MutableList<Interaction>
                // Interactions other than focus leave the list alone but still rewrite the state
                // below.
                when (event) {
                    is FocusInteraction.Focus -> focusInteractions += event
                    is FocusInteraction.Unfocus -> focusInteractions -= event.focus
                }
                (target as MutableState<Boolean>).value = focusInteractions.isNotEmpty()
            }
            3 -> {
                // A null collection passes through as null rather than an empty list.
                val items = value as Collection<Any?>?
                val sorted = items?.let {
                    // Items are ordered by the comparator held in target.b; sortedWith returns a
                    // new list and leaves the input unchanged.
                    it.sortedWith((target as jr.e_2).b.comparator as Comparator<in Any?>)
                }
                (upstream as FlowCollector<List<Any?>?>).emit(sorted)
            }
            4 -> {
                val interaction = value as Interaction
                // Press interactions are handed on whole. Only hover, focus and drag feed the
                // state layer built below.
                val rippleNode = upstream as k2.a_2
                if (interaction is PressInteraction) {
                    // K0 picks the route: M0 is called directly when it is true, otherwise the
                    // press goes to L0.a.
                    if (rippleNode.K0) {
                        rippleNode.M0(interaction)
                    } else {
                        rippleNode.L0.a(interaction)
                    }
                } else {
                    val scope = target as CoroutineScope
                    // The state layer is created on the first non-press interaction and cached in
                    // H0. It starts at alpha 0 with an empty interaction list.
                    val stateLayer = rippleNode.H0 ?: run {
                        val bounded = rippleNode.D0
                        val rippleAlpha = rippleNode.G0
                        val created = b4.a0_2()
                        created.a = bounded
                        created.b = rippleAlpha
                        created.c = Animatable(0f)
                        created.d = ArrayList<Interaction>()
                        // The call on the node runs once, at the moment the state layer is created
                        // and before it is stored.
                        h4.l_2.k(rippleNode)
                        rippleNode.H0 = created
                        created
                    }
                    val interactions = stateLayer.d as MutableList<Interaction>
                    // Start events are added and their matching end events remove the start they
                    // refer to. Any other interaction returns at once, leaving the state and
                    // animation untouched.
                    when (interaction) {
                        is HoverInteraction.Enter -> interactions.add(interaction)
                        is HoverInteraction.Exit -> interactions.remove(interaction.enter)
                        is FocusInteraction.Focus -> interactions.add(interaction)
                        is FocusInteraction.Unfocus -> interactions.remove(interaction.focus)
                        is DragInteraction.Start -> interactions.add(interaction)
                        is DragInteraction.Stop -> interactions.remove(interaction.start)
                        is DragInteraction.Cancel -> interactions.remove(interaction.start)
                        else -> return
                    }
                    // The most recent active interaction decides the target. Hover Enter followed
                    // by Focus gives Focus; after the Unfocus, the hover takes over again.
                    val current = interactions.lastOrNull()
                    // Nothing is animated unless the deciding interaction has changed since the
                    // last run; e holds the previous one.
                    if (stateLayer.e != current) {
                        if (current != null) {
                            // The alpha values are read fresh on each change, through the function
                            // stored in b.
                            val alphas = stateLayer.b.invoke()
                            // Hover uses c, focus uses b and drag start uses a.
                            val targetAlpha = when (current) {
                                is HoverInteraction.Enter -> alphas.c
                                is FocusInteraction.Focus -> alphas.b
                                is DragInteraction.Start -> alphas.a
                                else -> 0f
                            }
                            // Focus and drag share one animation spec; hover uses the default spec
                            // from k2.f_2.
                            val spec = when (current) {
                                is FocusInteraction.Focus -> c1.a2_2(45, c1.y_2.c, 2)
                                is DragInteraction.Start -> c1.a2_2(45, c1.y_2.c, 2)
                                else -> k2.f_2.a
                            }
                            // The alpha animation runs in the scope from target, so emit does not
                            // suspend while it plays.
                            scope.launch { stateLayer.c.animateTo(targetAlpha, spec) }
                        } else {
                            // With no interaction left, the alpha fades to zero. Only a drag that
                            // just ended gets its own spec.
                            val spec = when (stateLayer.e) {
                                is DragInteraction.Start -> c1.a2_2(150, c1.y_2.c, 2)
                                else -> k2.f_2.a
                            }
                            scope.launch { stateLayer.c.animateTo(0f, spec) }
                        }
                        // Recording the new current interaction is what lets later emissions skip
                        // redundant animations.
                        stateLayer.e = current
                    }
                }
            }
            5 -> {
                val event = value as Interaction
                // The focus list is kept the same way as in kind 2, but the result goes to a node
                // instead of a state.
                val focusInteractions = upstream as MutableList<Interaction>
                when (event) {
                    is FocusInteraction.Focus -> focusInteractions += event
                    is FocusInteraction.Unfocus -> focusInteractions -= event.focus
                }
                val isFocused = focusInteractions.isNotEmpty()

                val node = target as l2.h2
                // J0 is written, and Q0 called, only when focus actually flips, so repeated Focus
                // events cause no extra calls.
                if (isFocused != node.J0) {
                    node.J0 = isFocused
                    node.Q0()
                }
            }
            6 -> {
                // The shared counter tracks presses still held. Release and Cancel each undo one
                // Press.
                val pressCount = upstream as Ref.IntRef
                when (value as Interaction) {
                    is PressInteraction.Press -> pressCount.element += 1
                    is PressInteraction.Release -> pressCount.element -= 1
                    is PressInteraction.Cancel -> pressCount.element -= 1
                    else -> Unit
                }

                // Pressed means at least one press is outstanding: two presses and one release
                // leave a count of 1, which is still pressed.
                val isPressed = pressCount.element > 0
                val node = target as l2.u8_2
                // The node call is made only when the pressed flag changes value.
                if (isPressed != node.F0) {
                    node.F0 = isPressed
                    h4.l_2.t(node).E()
                }
            }
            7 -> {
                // The value and the object in target are handed together to the e method of
                // upstream.
                val value = value as mb.c_2
                (upstream as mb.e_2).e(target as qb.m_2, value)
            }
            // The event is passed to collectAndNotify, which uses upstream and target in its own
            // way.
            8 -> collectAndNotify(value as vl.m_2)
            9 -> {
                // The "send-links" check is stored on target before the full capability set is
                // emitted.
                val value = value as ChannelData
                (target as qr.v_2).h.b = value.ownCapabilities.contains("send-links")
                (upstream as FlowCollector<Set<String>>).emit(value.ownCapabilities)
            }
            10 -> {
                // A failure thrown by the downstream emit is stored in the shared reference and
                // then rethrown. The caller can read the cause afterwards without catching it
                // here.
                try {
                    (upstream as FlowCollector<Any?>).emit(value)
                } catch (e: Throwable) {
                    (target as Ref.ObjectRef<Throwable>).element = e
                    throw e
                }
            }
            11 -> {
                // The predicate can suspend, and it runs once per value.
                val predicate = target as suspend (Any?) -> Boolean
                var emitted = false
                // Only values that pass the predicate are forwarded.
                if (predicate(value)) {
                    (upstream as FlowCollector<Any?>).emit(value)
                    emitted = true
                }
                // A rejected value makes emit throw an exception built with this collector, so the
                // call ends abnormally instead of returning.
                if (!emitted) {
                    throw s10.a_2(this)
                }
            }
            12 -> {
                // The action in target runs first; if it throws, the value is never forwarded.
                val collector = upstream as FlowCollector<Any?>
                (target as suspend (Any?) -> Unit)(value)
                collector.emit(value)
            }
            // The incoming number is truncated to an Int before the once-only START check.
            13 -> startOnce((value as Number).toInt())
            14 -> {
                val mapper = target as r2.f0_2
                // The map links each original press to its shifted copy so later Cancel and
                // Release events can refer to the copy.
                val pressesByOriginal = mapper.b
                var interaction = value as Interaction
                if (interaction is PressInteraction.Press) {
                    // The press position is shifted by mapper.a. For example, (100, 50) minus (10,
                    // 20) becomes (90, 30).
                    val moved = PressInteraction.Press(interaction.pressPosition - mapper.a)
                    pressesByOriginal.put(interaction, moved)
                    interaction = moved
                } else if (interaction is PressInteraction.Cancel) {
                    // Removing the entry both finds the shifted press and drops it from the map;
                    // an unknown press leaves the Cancel unchanged.
                    val moved = pressesByOriginal.remove(interaction.press) as PressInteraction.Press?
                    if (moved != null) {
                        interaction = PressInteraction.Cancel(moved)
                    }
                } else if (interaction is PressInteraction.Release) {
                    // Release is mapped the same way as Cancel.
                    val moved = pressesByOriginal.remove(interaction.press) as PressInteraction.Press?
                    if (moved != null) {
                        interaction = PressInteraction.Release(moved)
                    }
                }
                (upstream as FlowCollector<Interaction>).emit(interaction)
            }
            // The incoming value is not read; each emission runs a dependency lookup on the client
            // in target and emits the result.
            15 -> {
                val client = target as al.u1_2
                StreamLog.d("Chat:Client") {
                    "[resolveDependency]" +
                        " DR: ${xq.a_2::class.simpleName}, T: ${gr.c_2::class.simpleName}"
                }
                // The return makes emit finish here, after the let block has emitted the resolved
                // dependency.
                return when {
                    // The branch is chosen by zy.b_2.b on the resolver class: one branch looks
                    // among the client's factories and the other among its plugins.
                    zy.b_2.b(xq.a_2::class, sm.a_2::class) -> {
                        StreamLog.v("Chat:Client") {
                            "[resolveFactoryDependency]" +
                                " F: ${xq.a_2::class.simpleName}, T: ${gr.c_2::class.simpleName}"
                        }

                        // The first entry in o that is an xq.a_2 is used. If there is none, error
                        // throws an IllegalStateException.
                        val dependency = client.o.firstOrNull { factory -> factory is xq.a_2 } as sm.a_2?
                            ?: error(
                                "Factory '${xq.a_2::class.qualifiedName}' was not found. Did you init it within ChatClient?",
                            )

                        // A null result from the factory is also turned into an
                        // IllegalStateException.
                        dependency.e(gr.c_2::class)
                            ?: error(
                                "Dependency '${gr.c_2::class.qualifiedName}' was not resolved by factory '${xq.a_2::class.qualifiedName}'",
                            )
                    }

                    // Plugin lookup is refused until the client reports
                    // InitializationState.COMPLETE.
                    zy.b_2.b(xq.a_2::class, rm.f_2::class) -> {
                        StreamLog.v("Chat:Client") {
                            "[resolvePluginDependency]" +
                                " P: ${xq.a_2::class.simpleName}, T: ${gr.c_2::class.simpleName}"
                        }
                        // Any other state is logged as an error before the exception is thrown.
                        val initializationState = client.g()
                        if (initializationState != InitializationState.COMPLETE) {
                            StreamLog.e("Chat:Client") {
                                "[resolvePluginDependency] failed (initializationState is not COMPLETE): $initializationState "
                            }
                            error("ChatClient::connectUser() must be called before resolving any dependency")
                        }

                        // Same first-match rule as the factory path, but the search is over F.
                        val dependency = (client.F as Iterable<*>).firstOrNull { plugin -> plugin is xq.a_2 } as rm.f_2?
                            ?: error(
                                "Plugin '${xq.a_2::class.qualifiedName}' was not found. Did you init it within ChatClient?",
                            )

                        // As with factories, a null from the plugin becomes an
                        // IllegalStateException.
                        dependency.e(gr.c_2::class)
                            ?: error(
                                "Dependency '${gr.c_2::class.qualifiedName}' was not resolved by plugin '${xq.a_2::class.qualifiedName}'",
                            )
                    }

                    else -> error("Unsupported dependency resolver: ${xq.a_2::class}")
                }.let { (upstream as FlowCollector<gr.c_2>).emit(it as gr.c_2) }
            }
            16 -> {
                val value = value as Interaction
                val indicationState = target as t1.s0_2
                // The collection in upstream holds the active hover, focus and press events. Each
                // end event removes the start it refers to.
                val values = upstream as z0.e0_2
                when (value) {
                    is HoverInteraction.Enter,
                    is FocusInteraction.Focus,
                    is PressInteraction.Press,
                    -> values.a(value)
                    is HoverInteraction.Exit -> values.j(value.enter)
                    is FocusInteraction.Unfocus -> values.j(value.focus)
                    is PressInteraction.Release -> values.j(value.press)
                    is PressInteraction.Cancel -> values.j(value.press)
                }
                // The first b entries of the backing array are the live ones.
                val content = values.a
                var flags = 0b0
                // Each active kind sets one bit: focus 1, hover 2, press 4. Hover plus press gives
                // 6, and duplicates of one kind do not change the sum.
                for (index in 0 until values.b) {
                    when (content[index] as Interaction) {
                        is HoverInteraction.Enter -> flags = flags or 0b010
                        is FocusInteraction.Focus -> flags = flags or 0b001
                        is PressInteraction.Press -> flags = flags or 0b100
                    }
                }
                // The combined bitmask is passed to the k method of the b field on target.
                indicationState.b.k(flags)
            }
            17 -> {
                (upstream as FlowCollector<Boolean>).emit(
                    (value as Set<*>).contains(target as String),
                )
            }
            else -> {
                val bridge = target as ServicesBridge
                // The cast only checks that the value is a Boolean; its value is not otherwise
                // read.
                value as Boolean
                // Whether an ecommerce token exists decides which of the two nine-entry lists is
                // emitted. Both use the same order and icons.
                val token = bridge.session.state.ecommerceToken.value as String?
                val entries = token?.let { ecommerceToken ->
                    listOf(
                        ServicesEntry(
                            R.string.FacqPRO_NEW_NAV_DELIVERIES_OF_DAY,
                            DeliveriesTabArgs,
                            R.drawable.ic_tab_deliveries,
                        ),
                        ServicesEntry(
                            R.string.FacqPRO_NEW_NAV_SENDING_EXPRESS_REQUEST,
                            AskTabArgs,
                            R.drawable.ic_tab_chat,
                        ),
                        ServicesEntry(
                            R.string.FacqPRO_NEW_NAV_SEARCH_ARTICLES,
                            SearchTabArgs,
                            R.drawable.ic_tab_search,
                        ),
                        ServicesEntry(
                            R.string.FacqPRO_NEW_NAV_PURCHASING_CARD,
                            MyCardScreenScreenArgs,
                            R.drawable.ic_purchasing_card,
                        ),
                        ServicesEntry(
                            R.string.FacqPRO_NEW_NAV_POINTS_OF_SALE,
                            AddressesScreenArgs(true),
                            R.drawable.ic_tab_addresses,
                        ),
                        ServicesEntry(
                            R.string.FacqPRO_NEW_NAV_ECOMMERCE,
                            WebviewScreenArgs(
                                bridge.urlBuilder.build(NavRoutes.ecommerceBase(), ecommerceToken),
                                ScreenNames.withSuffix("_ecommerce", bridge.ecommerceEnabled.value as Boolean),
                                true,
                                true,
                            ),
                            R.drawable.ic_ecommerce,
                        ),
                        ServicesEntry(
                            R.string.FacqPRO_NEW_NAV_CATALOGUES_PRO,
                            CatalogsScreenArgs,
                            R.drawable.ic_tab_catalogs,
                        ),
                        ServicesEntry(
                            R.string.FacqPRO_NEW_NAV_FACQ_BE,
                            FacqScreenArgs(true),
                            R.drawable.ic_tab_facq_be,
                        ),
                        ServicesEntry(
                            R.string.FacqPRO_NEW_NAV_SETTINGS,
                            SettingsScreenArgs,
                            R.drawable.ic_settings,
                        ),
                    )
                } ?: listOf(
                    ServicesEntry(
                        R.string.FacqPRO_NEW_NAV_DELIVERIES_OF_DAY,
                        null,
                        R.drawable.ic_tab_deliveries,
                    ),
                    ServicesEntry(
                        R.string.FacqPRO_NEW_NAV_SENDING_EXPRESS_REQUEST,
                        null,
                        R.drawable.ic_tab_chat,
                    ),
                    ServicesEntry(
                        R.string.FacqPRO_NEW_NAV_SEARCH_ARTICLES,
                        null,
                        R.drawable.ic_tab_search,
                    ),
                    ServicesEntry(
                        R.string.FacqPRO_NEW_NAV_PURCHASING_CARD,
                        null,
                        R.drawable.ic_purchasing_card,
                    ),
                    ServicesEntry(
                        R.string.FacqPRO_NEW_NAV_POINTS_OF_SALE,
                        AddressesTabArgs,
                        R.drawable.ic_tab_addresses,
                    ),
                    ServicesEntry(
                        R.string.FacqPRO_NEW_NAV_ECOMMERCE,
                        null,
                        R.drawable.ic_ecommerce,
                    ),
                    ServicesEntry(
                        R.string.FacqPRO_NEW_NAV_CATALOGUES,
                        CatalogTabArgs,
                        R.drawable.ic_tab_catalogs,
                    ),
                    ServicesEntry(
                        R.string.FacqPRO_NEW_NAV_FACQ_BE,
                        FacqTabArgs,
                        R.drawable.ic_tab_facq_be,
                    ),
                    ServicesEntry(
                        R.string.FacqPRO_NEW_NAV_SETTINGS,
                        SettingsScreenArgs,
                        R.drawable.ic_settings,
                    ),
                )

                (upstream as FlowCollector<List<ServicesEntry>>).emit(
                    entries,
                )
            }
        }
    }
}
