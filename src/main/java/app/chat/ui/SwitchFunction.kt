/*
 * SwitchFunction is one Function1 whose invoke picks a behaviour by caseIndex and reads its inputs
 * from two captured values plus the call argument. Each case casts firstCapture, secondCapture
 * and, where used, p1 to the types that case expects, so a value of the wrong type throws
 * ClassCastException. Cases cover building URL query parameters, adding callbacks or children to
 * collections, filling a state-machine transition table, opening a websocket upgrade call, parsing
 * error bodies, merging selected attachments and forwarding fling velocities. Most cases return
 * Unit; some return a c.g_2 or other object built from their captures, and case 10 returns an
 * empty string.
 */
package app.chat.ui

import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.User
import io.ktor.utils.io.m0
import java.net.ProtocolException
import java.util.Collections
import java.util.Date
import java.util.Random
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass

/**
 * Behaviour is fixed when the object is built: caseIndex picks the branch, and the two captures
 * keep their meaning only for that branch, so they must be given in the order that branch casts
 * them.
 */
class SwitchFunction(
    val caseIndex: Int,
    val firstCapture: Any?,
    val secondCapture: Any?,
) : Function1<Any?, Any?> {
    /**
     * Any caseIndex outside 0..28, including negative values, falls through to the final else
     * branch.
     */
    override fun invoke(p1: Any?): Any? {
        val unit: Unit = Unit
        when (caseIndex) {
            0 -> {
                val language = firstCapture as String
                val userId = secondCapture as String
                val urlBuilder = p1 as wt.c0_2
                // A language of exactly "fr" selects the first path segment; every other string,
                // including "FR", selects the second.
                com.google.android.gms.internal.measurement.y3_2.e(
                    urlBuilder,
                    if (language == "fr") "fr/professionnels" else "nl/professionals"
                )
                // The uid value is passed through wt.a_2.f with 3 before it is added, so the raw
                // userId is not written directly.
                urlBuilder.j.r0("uid", wt.a_2.f(3, userId))
                return unit
            }
            1 -> {
                val keywords = firstCapture as String
                val location = secondCapture as Pair<String, String>?
                val urlBuilder = p1 as wt.c0_2
                com.google.android.gms.internal.measurement.y3_2.e(urlBuilder, "addin/acme/app/product/list")
                urlBuilder.j.r0("keywords", keywords)
                // Coordinates are added only as a pair: with a null location neither lat nor lon
                // appears, so the URL carries keywords alone.
                if (location != null) {
                    urlBuilder.j.r0("lat", location.first)
                    urlBuilder.j.r0("lon", location.second)
                }
                return unit
            }
            2 -> {
                val userId = firstCapture as String
                val configure = secondCapture as Function1<wt.c0_2, Any?>
                val urlBuilder = p1 as wt.c0_2
                urlBuilder.j.r0("uid", wt.a_2.f(3, userId))
                urlBuilder.j.r0("appname", "ACMEAPP")
                urlBuilder.j.r0("osname", "ANDROID")
                // configure runs after the three fixed parameters are set, so it sees them on the
                // builder and its own changes come last.
                configure.invoke(urlBuilder)
                return unit
            }
            3 -> {
                val dispatcher = firstCapture as d.c_2
                val callback = secondCapture as c.i_2
                dispatcher.a(callback)
                // The dispatcher and callback are returned inside c.g_2 with first argument 0;
                // case 4 does the same with 1, so both cases share one result class.
                return c.g_2(0, dispatcher, callback)
            }
            4 -> {
                val dispatcher = firstCapture as d.c_2
                val callback = secondCapture as c.k
                dispatcher.a(callback)
                return c.g_2(1, dispatcher, callback)
            }
            5 -> {
                val holder = firstCapture as c1.h0_2
                val entry = secondCapture as c1.f0_2
                // The entry is added to holder.a before holder.b.value is set to true, so code
                // that reacts to the flag already finds the entry.
                holder.a.b(entry)
                holder.b.value = true
                return c.g_2(2, holder, entry)
            }
            6 -> {
                val scope = firstCapture as o10.b0_2
                val node = secondCapture as c1.v1_2
                // The launch gets a null second argument and UNDISPATCHED as its start mode, and
                // the case then returns c1.u1_2(0) without waiting on the launched work.
                o10.e0_2.B(scope, null, o10.c0_2.UNDISPATCHED, c1.t1_2(node, null), 1)
                return c1.u1_2(0)
            }
            7 -> {
                val parent = firstCapture as c1.v1_2
                val child = secondCapture as c1.v1_2
                // parent.j grows by one child on each call, with no duplicate check.
                parent.j.add(child)
                return c.g_2(3, parent, child)
            }
            8 -> {
                val node = firstCapture as c1.v1_2
                val observer = secondCapture as c1.o1_2
                // Unlike the neighbouring cases, nothing is added to a collection here; only the
                // pair wrapped in c.g_2 with 4 is returned.
                return c.g_2(4, node, observer)
            }
            9 -> {
                val node = firstCapture as c1.v1_2
                val listener = secondCapture as c1.r1_2
                node.i.add(listener)
                return c.g_2(5, node, listener)
            }
            10 -> {
                val firstIndex = firstCapture as Ref.IntRef
                val endIndex = secondCapture as Ref.IntRef
                val match = p1 as h10.g_2
                // Remember where the first match starts and where the latest one ends
                if (firstIndex.element == -1) {
                    // -1 marks that no match has been seen yet. If the matches have X/Y of 3/5 and
                    // then 10/12, firstIndex stays 3 and endIndex ends as 13, one past the last Y.
                    firstIndex.element = match.b().X
                }
                endIndex.element = match.b().Y + 1
                // Each match is answered with an empty string while the indexes are recorded in
                // the shared IntRefs.
                return ""
            }
            11 -> {
                val registrar = firstCapture as cm.b_2
                val user = secondCapture as User
                val pushDevice = p1 as uk.a_2
                // The push device is converted through ff.gb.Q before it is registered for this
                // user.
                registrar.i(user, ff.gb.Q(pushDevice))
                return unit
            }
            12 -> {
                val listener = firstCapture as cn.f_2
                val newState = secondCapture as cn.f0_2
                val eventSource = p1 as nn.a_2
                // The cast fails with ClassCastException for any state that is not a cn.d0_2.
                val disconnectedState = newState as cn.d0_2
                // cn.x_2 and cn.b0_2 share one cause object. cn.y_2 and cn.z_2 wrap their own a
                // field, so their cause carries per-state data.
                val cause: ff.ne_2 = when (disconnectedState) {
                    is cn.x_2, is cn.b0_2 -> pl.a_2.a
                    is cn.a0_2 -> pl.c_2.a
                    is cn.y_2 -> pl.d_2(disconnectedState.a)
                    is cn.z_2 -> pl.b_2(disconnectedState.a)
                    is cn.c0_2 -> pl.e_2.a
                    else -> throw NoWhenBranchMatchedException()
                }
                val events = eventSource.a
                val date = Date()
                // The event is stamped with the moment this runs, not with the time the state
                // changed.
                t.w0_2.l(events, vl.s_2("connection.disconnected", date, null, cause))
                return unit
            }
            13 -> {
                val initialState = firstCapture as cn.f0_2
                val dispatcher = secondCapture as qb.j
                val machine = p1 as gq.a_2
                // The initial state and the cn.g_2 built from the dispatcher with 0 are set before
                // the table is filled.
                machine.a = initialState
                machine.c = cn.g_2(dispatcher, 0)
                // Transition table: state class -> (event class -> handler)
                val transitions = machine.b
                // Each state gets a LinkedHashMap from event class to handler, which keeps
                // handlers in insertion order. A put on transitions for a state class that is
                // already present replaces its earlier map.
                val firstStateHandlers = LinkedHashMap<KClass<*>, Any>()
                ArrayList<Any?>()
                firstStateHandlers.put(cn.j::class, ao.m_2(9))
                firstStateHandlers.put(cn.k::class, ao.m_2(20))
                firstStateHandlers.put(cn.s_2::class, cn.h_2(1))
                firstStateHandlers.put(cn.n_2::class, cn.h_2(12))
                firstStateHandlers.put(cn.r_2::class, cn.h_2(17))
                firstStateHandlers.put(cn.m_2::class, cn.h_2(18))
                firstStateHandlers.put(cn.o_2::class, cn.h_2(19))
                firstStateHandlers.put(cn.q_2::class, cn.h_2(20))
                transitions.put(cn.e0_2::class, firstStateHandlers)
                val secondStateHandlers = LinkedHashMap<KClass<*>, Any>()
                ArrayList<Any?>()
                secondStateHandlers.put(cn.j::class, cn.h_2(21))
                secondStateHandlers.put(cn.k::class, cn.h_2(5))
                secondStateHandlers.put(cn.s_2::class, cn.h_2(16))
                secondStateHandlers.put(cn.n_2::class, cn.h_2(22))
                secondStateHandlers.put(cn.r_2::class, cn.h_2(23))
                secondStateHandlers.put(cn.m_2::class, cn.h_2(24))
                secondStateHandlers.put(cn.o_2::class, cn.h_2(25))
                secondStateHandlers.put(cn.q_2::class, cn.h_2(26))
                // Other state classes have fewer event handlers: cn.b0_2 reacts only to cn.o_2,
                // cn.j and cn.p_2. An event class missing from a state's map has no handler for
                // that state.
                transitions.put(cn.w_2::class, secondStateHandlers)
                val thirdStateHandlers = LinkedHashMap<KClass<*>, Any>()
                ArrayList<Any?>()
                thirdStateHandlers.put(cn.k::class, ao.m_2(6))
                thirdStateHandlers.put(cn.s_2::class, ao.m_2(7))
                thirdStateHandlers.put(cn.n_2::class, ao.m_2(8))
                thirdStateHandlers.put(cn.r_2::class, ao.m_2(10))
                thirdStateHandlers.put(cn.m_2::class, ao.m_2(11))
                thirdStateHandlers.put(cn.o_2::class, ao.m_2(12))
                thirdStateHandlers.put(cn.q_2::class, ao.m_2(13))
                transitions.put(cn.v_2::class, thirdStateHandlers)
                val fourthStateHandlers = LinkedHashMap<KClass<*>, Any>()
                ArrayList<Any?>()
                fourthStateHandlers.put(cn.o_2::class, ao.m_2(14))
                fourthStateHandlers.put(cn.j::class, ao.m_2(15))
                fourthStateHandlers.put(cn.p_2::class, ao.m_2(16))
                transitions.put(cn.b0_2::class, fourthStateHandlers)
                val fifthStateHandlers = LinkedHashMap<KClass<*>, Any>()
                ArrayList<Any?>()
                fifthStateHandlers.put(cn.j::class, ao.m_2(17))
                fifthStateHandlers.put(cn.k::class, ao.m_2(18))
                fifthStateHandlers.put(cn.r_2::class, ao.m_2(19))
                fifthStateHandlers.put(cn.m_2::class, ao.m_2(21))
                fifthStateHandlers.put(cn.o_2::class, ao.m_2(22))
                fifthStateHandlers.put(cn.q_2::class, ao.m_2(23))
                fifthStateHandlers.put(cn.l_2::class, ao.m_2(24))
                transitions.put(cn.a0_2::class, fifthStateHandlers)
                val sixthStateHandlers = LinkedHashMap<KClass<*>, Any>()
                ArrayList<Any?>()
                sixthStateHandlers.put(cn.j::class, ao.m_2(25))
                sixthStateHandlers.put(cn.k::class, ao.m_2(26))
                sixthStateHandlers.put(cn.n_2::class, ao.m_2(27))
                sixthStateHandlers.put(cn.r_2::class, ao.m_2(28))
                sixthStateHandlers.put(cn.m_2::class, ao.m_2(29))
                sixthStateHandlers.put(cn.o_2::class, cn.h_2(0))
                sixthStateHandlers.put(cn.q_2::class, cn.h_2(2))
                transitions.put(cn.c0_2::class, sixthStateHandlers)
                val seventhStateHandlers = LinkedHashMap<KClass<*>, Any>()
                ArrayList<Any?>()
                // This handler is built from the dispatcher with 1, like the cn.g_2 stored in
                // machine.c with 0, so it is the only handler here that depends on the dispatcher.
                seventhStateHandlers.put(cn.o_2::class, cn.g_2(dispatcher, 1))
                seventhStateHandlers.put(cn.j::class, cn.h_2(3))
                transitions.put(cn.x_2::class, seventhStateHandlers)
                val eighthStateHandlers = LinkedHashMap<KClass<*>, Any>()
                ArrayList<Any?>()
                eighthStateHandlers.put(cn.j::class, cn.h_2(4))
                eighthStateHandlers.put(cn.k::class, cn.h_2(6))
                eighthStateHandlers.put(cn.n_2::class, cn.h_2(7))
                eighthStateHandlers.put(cn.s_2::class, cn.h_2(8))
                eighthStateHandlers.put(cn.r_2::class, cn.h_2(9))
                eighthStateHandlers.put(cn.m_2::class, cn.h_2(10))
                eighthStateHandlers.put(cn.o_2::class, cn.h_2(11))
                eighthStateHandlers.put(cn.q_2::class, cn.h_2(13))
                transitions.put(cn.z_2::class, eighthStateHandlers)
                val ninthStateHandlers = LinkedHashMap<KClass<*>, Any>()
                ArrayList<Any?>()
                ninthStateHandlers.put(cn.j::class, cn.h_2(14))
                ninthStateHandlers.put(cn.o_2::class, cn.h_2(15))
                transitions.put(cn.y_2::class, ninthStateHandlers)
                // Nine state classes are registered in all; the ninth, cn.y_2, handles only cn.j
                // and cn.o_2.
                return unit
            }
            14 -> {
                val socketFactory = firstCapture as cn.q0_2
                val request = secondCapture as s20.x_2
                val listener = p1 as cn.r0_2
                // The websocket object is built first from the client's settings, a new Random and
                // the caller's listener, so it exists even when the request is refused below.
                val client = socketFactory.d
                val webSocket = i30.f_2(client.B, request, listener, Random(), 0, client.z, client.y)
                // A caller-supplied Sec-WebSocket-Extensions header is refused. The socket is
                // failed with a ProtocolException instead of throwing, and the unopened webSocket
                // is still returned.
                if (request.c.b("Sec-WebSocket-Extensions") != null) {
                    i30.f_2.c(
                        webSocket,
                        ProtocolException("Request header not permitted: 'Sec-WebSocket-Extensions'"),
                        null,
                        6
                    )
                } else {
                    // Derive a client restricted to the websocket protocols and open the upgrade call
                    val builder = client.a()
                    // The derived builder gets a new q9.y_2(24) in field e before its protocol
                    // list is checked and replaced.
                    builder.e = q9.y_2(24)
                    val protocols = i30.f_2.x
                    val protocolList = protocols.toMutableList<s20.w_2?>()
                    val priorKnowledge = s20.w_2.H2_PRIOR_KNOWLEDGE
                    // The protocol rules run in order. The list needs H2_PRIOR_KNOWLEDGE or
                    // HTTP_1_1, so [HTTP_2] alone fails. H2_PRIOR_KNOWLEDGE must stand alone, so
                    // [H2_PRIOR_KNOWLEDGE, HTTP_1_1] fails. HTTP_1_0 and null entries also throw
                    // IllegalArgumentException.
                    if (!protocolList.contains(priorKnowledge) && !protocolList.contains(s20.w_2.HTTP_1_1)) {
                        throw IllegalArgumentException(
                            "protocols must contain h2_prior_knowledge or http/1.1: $protocolList"
                        )
                    }
                    if (protocolList.contains(priorKnowledge) && protocolList.size > 1) {
                        throw IllegalArgumentException(
                            "protocols containing h2_prior_knowledge cannot use other protocols: $protocolList"
                        )
                    }
                    if (protocolList.contains(s20.w_2.HTTP_1_0)) {
                        throw IllegalArgumentException("protocols must not contain http/1.0: $protocolList")
                    }
                    if (protocolList.contains(null)) {
                        throw IllegalArgumentException("protocols must not contain null")
                    }
                    // SPDY_3 is dropped silently after validation instead of being rejected.
                    protocolList.remove(s20.w_2.SPDY_3)
                    // builder.B is cleared only when the protocol list actually differs from the
                    // builder's current one.
                    if (protocolList != builder.s) {
                        builder.B = null
                    }
                    // The stored list is an unmodifiable view, so later changes must build a new
                    // list.
                    builder.s = Collections.unmodifiableList(protocolList) as List<s20.w_2>
                    val upgradeClient = s20.v_2(builder)
                    val requestBuilder = request.b()
                    requestBuilder.O("Upgrade", "websocket")
                    requestBuilder.O("Connection", "Upgrade")
                    // The key comes from webSocket.g, the value the socket will use when it checks
                    // the server's reply.
                    requestBuilder.O("Sec-WebSocket-Key", webSocket.g)
                    requestBuilder.O("Sec-WebSocket-Version", "13")
                    // This header is added here after the same header from the caller was refused
                    // above.
                    requestBuilder.O("Sec-WebSocket-Extensions", "permessage-deflate")
                    val upgradeRequest = s20.x_2(requestBuilder)
                    val call = w20.o_2(upgradeClient, upgradeRequest, true)
                    // The call is stored on the socket before call.c receives the qb.b_2 callback
                    // holding the socket and upgrade request.
                    webSocket.h = call
                    call.c(qb.b_2(7, webSocket, upgradeRequest))
                }
                return webSocket
            }
            15 -> {
                val parserHolder = secondCapture as qb.k
                val errorBody = firstCapture as String?
                val errorContext = p1 as ws.d_2
                // The error body is parsed as cn.n0_2 by the parser held in parserHolder.Y; a null
                // body is passed on as it is.
                val parseResult = (parserHolder.Y as fm.a_2).b(cn.n0_2::class.java, errorBody)
                val chatError: cn.j0_2? = when (parseResult) {
                    is ws.f_2 -> (parseResult.a as cn.n0_2).a
                    is ws.e_2 -> null
                    else -> throw NoWhenBranchMatchedException()
                }
                // A parsed error supplies message, code and status. Note that the arguments are
                // ordered message, chatError.a, chatError.c, while the fields are read in the
                // order b, c, a.
                val error: ws.b_2 = if (chatError != null) {
                    val message = chatError.b
                    val statusCode = chatError.c
                    val code = chatError.a
                    ws.b_2(message, code, statusCode, null)
                } else {
                    // When parsing yields ws.e_2, the fallback is a CANT_PARSE_EVENT error built
                    // from the call's errorContext instead of the body.
                    gf.t7_2.c(tl.b_2.CANT_PARSE_EVENT, 0, gf.t7_2.b(errorContext), 2)
                }
                return cn.s0_2(error)
            }
            16 -> {
                val picker = firstCapture as cq.d_2
                val composer = secondCapture as cq.h_2
                val attachments = p1 as List<Attachment>
                // picker.e(false) runs before the selection is merged.
                picker.e(false)
                val controller = composer.b
                val selectedAttachments = controller.u
                val logger = controller.i
                val validator = logger.c
                val priority = vs.e_2.DEBUG
                val tag = logger.a
                // The debug line is built and written only when the validator allows DEBUG for
                // this tag.
                if (validator.p(priority, tag)) {
                    logger.b.a(priority, tag, "[addSelectedAttachments] attachments: $attachments", null)
                }
                // Already selected attachments come first, so when two share a key the earlier
                // selection is kept and the new one is dropped.
                val combined = (selectedAttachments.value as Collection<Attachment>) + attachments
                // Drop duplicates: named attachments with a MIME type are keyed by name, others by identity
                val seenKeys = HashSet<Any?>()
                val uniqueAttachments = ArrayList<Attachment>()
                for (attachment in combined) {
                    // An attachment with a name and a non-empty MIME type is keyed by its name, so
                    // a second "a.png" with any MIME type is dropped. Otherwise it is keyed by
                    // itself, so its equals decides whether it counts as a duplicate.
                    var key: Any? = attachment
                    if (attachment.name != null) {
                        val mimeType = attachment.mimeType
                        if (mimeType != null && mimeType.length > 0) {
                            key = attachment.name
                        }
                    }
                    if (seenKeys.add(key)) {
                        uniqueAttachments.add(attachment)
                    }
                }
                // The merged, duplicate-free list replaces the selection, and then controller.i()
                // runs.
                selectedAttachments.k(null, uniqueAttachments)
                controller.i()
                return unit
            }
            17 -> {
                val scope = firstCapture as du.a0_2
                val channel = secondCapture as m0
                // The work is launched in the captured scope under the name "cio-tls-closer" and
                // is not awaited, so this returns at once.
                o10.e0_2.B(scope, o10.a0_2("cio-tls-closer"), null, al.u_2(scope, channel, null, 17), 2)
                return unit
            }
            18 -> {
                val config = firstCapture as cv.a_2
                val authProvider = secondCapture as av.a_2
                val clientConfig = p1 as et.g_2
                // Four components are registered on the client config, the second capturing
                // config. Field e is set to true before the two lt helpers add further setup, one
                // capturing the auth provider and one capturing config.
                clientConfig.a(ot.x_2.c, c1.c2_2(21))
                clientConfig.a(nt.h_2.d, a2.e_2(14, config))
                clientConfig.a(lt.k0_2.d, c1.c2_2(22))
                clientConfig.e = true
                lt.g_2.a(clientConfig, c1.c2_2(23, authProvider))
                lt.x_2.a(clientConfig, c1.c2_2(24, config))
                return unit
            }
            19 -> {
                val registry = firstCapture as i1.j
                val handle = secondCapture as i1.l_2
                // The handle is passed to registry.b with nothing returned to the caller; case 22
                // does the same for an i1.h_2 handle.
                registry.b(handle)
                return unit
            }
            20 -> {
                val path = firstCapture as o3.j
                val brush = secondCapture as o3.q_2
                val drawScope = p1 as h4.j0_2
                // drawScope.a() is called before the path is drawn with the brush, 0f and 60 as
                // the remaining arguments.
                drawScope.a()
                q3.d_2.z(drawScope, path, brush, 0f, null, 60)
                return unit
            }
            21 -> {
                val outline = firstCapture as o3.h0_2
                val brush = secondCapture as o3.q_2
                val drawScope = p1 as h4.j0_2
                drawScope.a()
                // Same drawing as case 20, but the path comes from the outline's f field.
                q3.d_2.z(drawScope, outline.f, brush, 0f, null, 60)
                return unit
            }
            22 -> {
                val registry = firstCapture as i1.j
                val handle = secondCapture as i1.h_2
                registry.b(handle)
                return unit
            }
            23 -> {
                val onDismiss = firstCapture as Function0<*>
                val shouldClose = secondCapture as Function0<Boolean>?
                val sheet = p1 as w1.g_2
                // onDismiss runs first in every case. The sheet is then closed when shouldClose is
                // null or returns true, and left open only when it returns false.
                onDismiss.invoke()
                if (shouldClose?.invoke() ?: true) {
                    sheet.close()
                }
                return unit
            }
            24 -> {
                val onClose = firstCapture as Function0<*>
                val onAction = secondCapture as Function1<Any?, Any?>
                val pickerAction = p1 as fp.a_2
                // The fp.b_2.a action only closes; any fp.c_2 goes to onAction. Every other action
                // is ignored.
                if (pickerAction == fp.b_2.a) {
                    onClose.invoke()
                } else if (pickerAction is fp.c_2) {
                    onAction.invoke(pickerAction)
                }
                return unit
            }
            25 -> {
                val state = firstCapture as js.m_2
                val onItemClick = secondCapture as Function1<Any?, Any?>
                val listScope = p1 as m1.i_2
                val items = state.c
                val size = items.size
                val itemKey = ap.k(items, 5, false)
                val itemContent = fo.y_2(items, onItemClick, 0)
                // Items are drawn from state.c with its current size, a key function from ap.k and
                // content bound to onItemClick.
                listScope.q(size, null, itemKey, b3.f_2(itemContent, true, -632812321))
                return unit
            }
            26 -> {
                val buttons = firstCapture as fp.g0_2
                val actions = secondCapture as fp.f0_2
                val rowScope = p1 as m1.i_2
                // Each flag adds one entry to the row in the fixed order a, b, c, d, with the
                // content index 0 to 3 matching the flag. When all flags are false the row gets
                // nothing.
                if (buttons.a) {
                    val content = fp.x_2(actions, 0)
                    m1.i_2.p(rowScope, null, b3.f_2(content, true, 1591072112), 3)
                }
                if (buttons.b) {
                    val content = fp.x_2(actions, 1)
                    m1.i_2.p(rowScope, null, b3.f_2(content, true, 2071272103), 3)
                }
                if (buttons.c) {
                    val content = fp.x_2(actions, 2)
                    m1.i_2.p(rowScope, null, b3.f_2(content, true, -77128728), 3)
                }
                if (buttons.d) {
                    val content = fp.x_2(actions, 3)
                    m1.i_2.p(rowScope, null, b3.f_2(content, true, 2069437737), 3)
                }
                return unit
            }
            27 -> {
                val scrollable = firstCapture as g1.p_2
                val scrollScope = secondCapture as g1.t_2
                val velocity = (p1 as g1.o0_2).a
                // n3.c_2.i scales the velocity by -1 when i1() is true and by 1 otherwise. The
                // result is a Long that packs two floats.
                val scaled = if (scrollable.i1()) {
                    n3.c_2.i(-1.0f, velocity)
                } else {
                    n3.c_2.i(1.0f, velocity)
                }
                // Pick the packed component along the scroll orientation
                val axisVelocity = Float.intBitsToFloat(
                    (if (scrollable.X0 == g1.k2_2.Vertical) scaled and 0xffffffffL else scaled shr 32).toInt()
                )
                // The chosen component goes through W0.c before it is handed to the scroll scope.
                g1.t_2.b(scrollScope, scrollable.W0.c(axisVelocity))
                return unit
            }
            28 -> {
                val node = firstCapture as g1.v_2
                val request = secondCapture as g1.b0_2
                // The request is passed to node.a.l, and the case returns Unit.
                node.a.l(request)
                return unit
            }
            else -> {
                val flingHandler = firstCapture as g1.j1_2
                val node = secondCapture as g1.n1_2
                val velocity = (p1 as g1.o0_2).a
                // The sign rule matches case 27, but here it depends on node.b1.
                val scaled = if (node.b1) {
                    n3.c_2.i(-1.0f, velocity)
                } else {
                    n3.c_2.i(1.0f, velocity)
                }
                val orientation = node.X0
                g1.m1_2.a
                // A Vertical orientation reads the low 32 bits of the packed value as a float;
                // every other orientation reads the high 32 bits from shr 32.
                flingHandler.a(
                    Float.intBitsToFloat(
                        (if (orientation == g1.k2_2.Vertical) scaled and 0xffffffffL else scaled shr 32).toInt()
                    )
                )
                return unit
            }
        }
    }

    /**
     * Builds the case 15 function; errorBody becomes firstCapture and errorParser becomes
     * secondCapture, the opposite of this constructor's parameter order.
     */
    constructor(errorParser: qb.k, errorBody: String?) : this(15, errorBody, errorParser)
}
