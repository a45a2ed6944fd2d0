/*
 * Dispatches on case to one of eight actions on the view model held at owner.b. Cases 0, 2, 3 and
 * 4 all call m(), case 1 writes os.h_2(null) into state z, case 5 requests either older channel
 * messages or older thread replies, case 6 clears flags in two thread states when i().b is true,
 * and any other case calls e() on d.r. Each action returns the shared unit value.
 */
package app.messages

import app.chat.k0_2
import app.chat.t0_2
import app.chat.u0_2
import app.chat.u1_2
import cy.c0_2
import io.getstream.chat.android.models.ConnectionState
import io.getstream.chat.android.models.Message
import messages.q_2
import ns.t_2
import r10.i1_2
import app.chat.viewmodel2.e0_2
import ry.a_2

/**
 * owner supplies the view model at owner.b, and case is fixed at construction. Any value outside 0
 * to 6 reaches the final branch.
 */
class MessageListAction(
    @JvmField val owner: cq.l_2,
    @JvmField val case: Int
) : a_2<Any> {
    override fun invoke(): Any {
        when (this.case) {
            0 -> {
                this.owner.b.m()
            }

            1 -> {
                val state: i1_2 = this.owner.b.z
                // k is called with null as its first argument and a fresh os.h_2(null) as the new
                // value.
                state.k(null, os.h_2(null))
            }

            // Cases 2, 3 and 4 do exactly what case 0 does.
            2 -> {
                this.owner.b.m()
            }

            3 -> {
                this.owner.b.m()
            }

            4 -> {
                this.owner.b.m()
            }

            5 -> {
                val viewModel: e0_2 = this.owner.b
                val messageLimit = viewModel.c
                val logger: vs.h_2 = viewModel.g()
                val validator: vs.d_2 = logger.c
                val priority = vs.e_2.DEBUG
                // The log text is built only when validator.p accepts DEBUG for the logger's tag,
                // so nothing is formatted when that level is filtered out.
                if (validator.p(priority, logger.a)) {
                    logger.b.a(priority, logger.a, gz.c_2.g(messageLimit, "[loadOlderMessages] messageLimit: "), null)
                }
                // Nothing is loaded while the connection state is Offline; every other state goes
                // on to the checks below.
                if ((viewModel.e as bn.a_2).d.value != ConnectionState.Offline) {
                    val value: q_2 = viewModel.r.value as q_2
                    // The current r value picks the path: ls.p_2 loads older channel messages,
                    // ls.o_2 loads older thread replies, and any other value throws a20.a_2(0).
                    if (value is ls.p_2) {
                        // A missing f value or missing flag counts as false. With no state at all,
                        // both checks pass and a request is sent.
                        val loadingOlder = (viewModel.f.value as ol.a_2?)?.let { (it as er.e_2).H }
                            ?.let { it.value as Boolean } ?: false
                        val endOfOlder = (viewModel.f.value as ol.a_2?)?.let { (it as er.e_2).F }
                            ?.let { it.value as Boolean } ?: false
                        if (!loadingOlder && !endOfOlder) {
                            val client: u1_2 = viewModel.d
                            val cid: String = viewModel.a
                            if (vs.f_2.c.p(priority, "Chat:Client-StatePlugin")) {
                                vs.f_2.b.a(
                                    priority, "Chat:Client-StatePlugin",
                                    "[loadOlderMessages] cid: $cid, messageLimit: $messageLimit", null
                                )
                            }
                            // The call built from client.u and rq.e_2, with cid and messageLimit,
                            // is enqueued; its result is not awaited here.
                            xs.h_2(client.u(rq.a_2(0)), rq.e_2(cid, client, messageLimit, null, 1)).enqueue()
                        }
                    } else {
                        if (value !is ls.o_2) {
                            throw a20.a_2(0)
                        }
                        val threadLimit = viewModel.c
                        val threadState: i1_2 = viewModel.B
                        // Thread replies are requested only when neither the c flag nor the f flag
                        // of the thread state is set.
                        if (!(threadState.value as t_2).c && !(threadState.value as t_2).f) {
                            val threadInfo: fr.c_2? = value.b
                            val parentMessage: Message = value.a
                            // If threadInfo gives no k_2 message, nothing is requested and the
                            // thread state stays unchanged.
                            val oldestMessage = threadInfo?.k_2?.value as Message?
                            if (oldestMessage != null) {
                                // Before the request is built, a copy of the thread state is
                                // written with the sixth boolean argument of t_2.a set to true and
                                // 2015 as its final argument.
                                threadState.k(
                                    null,
                                    t_2.a(
                                        threadState.value as t_2, null, false, false, false, false, true, null,
                                        null, 0, null, null, 2015
                                    )
                                )
                                val client: u1_2 = viewModel.d
                                val messageId = parentMessage.id
                                // firstId is the id of the oldest thread message, or the parent
                                // message's id if that message is absent.
                                val firstId = (threadInfo?.k_2?.value as Message?)?.id ?: parentMessage.id
                                val scope: ym.a_2 = client.k_2
                                val clientLogger: vs.h_2 = client.q()
                                if (clientLogger.c.p(priority, clientLogger.a)) {
                                    clientLogger.b.a(
                                        priority, clientLogger.a,
                                        "[getRepliesMore] messageId: $messageId, firstId: $firstId, limit: $threadLimit",
                                        null
                                    )
                                }
                                // The request from client.b.G is wrapped in turn with t0_2 and
                                // u0_2 on the client's scope, then with client.F and k0_2, then
                                // with al.d_2. The enqueued result goes to bq.a_2(3, viewModel).
                                xs.g_2.h(
                                    client.z(
                                        xs.g_2.a(
                                            xs.g_2.b(
                                                client.b.G(threadLimit, messageId, firstId), scope,
                                                t0_2(client, messageId, firstId, threadLimit, null)
                                            ),
                                            scope, u0_2(client, messageId, firstId, threadLimit, null)
                                        ),
                                        client.F, k0_2(messageId, null, 3)
                                    ),
                                    scope, al.d_2(messageId, firstId, threadLimit, 0)
                                ).enqueue(bq.a_2(3, viewModel))
                            }
                        }
                    }
                }
            }

            6 -> {
                val viewModel: e0_2 = this.owner.b
                val logger: vs.h_2 = viewModel.g()
                val validator: vs.d_2 = logger.c
                val priority = vs.e_2.DEBUG
                val tag = logger.a
                if (validator.p(priority, tag)) {
                    logger.b.a(priority, tag, "[clearNewMessageState] no args", null)
                }
                // Both states change only when i().b is true; otherwise the method only writes the
                // log line.
                if (viewModel.i().b) {
                    val threadState: i1_2 = viewModel.B
                    // The same t_2.a copy, with all flags false and 1279 as the final argument, is
                    // applied to B directly and to x through n, so both states are cleared the
                    // same way.
                    threadState.k(
                        null,
                        t_2.a(
                            threadState.value as t_2, null, false, false, false, false, false, null, null, 0,
                            null, null, 1279
                        )
                    )
                    viewModel.n(
                        t_2.a(
                            viewModel.x.value as t_2, null, false, false, false, false, false, null, null, 0, null,
                            null, 1279
                        )
                    )
                }
            }

            else -> {
                // Any case outside 0 to 6 calls e() on owner.b.d.r.
                this.owner.b.d.r.e()
            }
        }
        return c0_2.a
    }
}
