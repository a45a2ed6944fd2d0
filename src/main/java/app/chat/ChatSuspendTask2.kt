/*
 * Runs one of many unrelated coroutine bodies in a single class, chosen by caseIndex, which each
 * constructor fixes. invoke calls f to build a fresh copy bound to the caller's completion and
 * then drives that copy's h with unitResult. h treats resumeState as the resume point: state 0
 * starts the body, each branch stores the next state before a call that may suspend, and it
 * returns the COROUTINE_SUSPENDED marker when that call suspends. A later call to h with the
 * callee's value re-enters at the stored state. owner and arg hold the captured inputs, and some
 * branches also reuse owner to keep an iterator, holder, job or scope across a suspension.
 */
package app.chat

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.view.textclassifier.TextClassifier
import app.animation.c2_2
import com.diamondedge.logging.KmLog
import app.chat4.jc_2
import app.chat4.ke_2
import app.chat4.nd
import app.chat4.oa_2
import app.chat4.ud_2
import app.anim.e2_2
import app.anim.f2_2
import app.anim.h3_2
import app.anim.k2_2
import app.anim.o3_2
import i4.l2_2
import io.getstream.chat.android.models.ConnectionState
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.PushMessage
import io.getstream.chat.android.models.Reaction
import java.io.File
import app.coroutines2.b7_2
import app.coroutines2.v6_2

/**
 * Bodies of several suspend lambdas; [caseIndex] selects which one runs,
 * [resumeState] is the label of its state machine.
 */
class ChatSuspendTask2 : iy.i_2, ry.p_2<Any?, Any?, Any?> {
    /**
     * Fixed at construction and read by f, invoke and h to pick a branch. Values 0 to 28 have
     * their own branches. f maps any other value to 29, and h runs that through its final else
     * branch.
     */
    val caseIndex: Int
    /**
     * Captured input for most branches. For cases 2, 4, 12, 26 and 27, f fills it from the value
     * passed to invoke. Cases 3, 8, 26 and 27 overwrite it while running so that their iterator,
     * holder, job or scope survives a suspension.
     */
    var owner: Any? = null
    /**
     * Second captured input. It is read-only after construction, so every copy made by f carries
     * the same value.
     */
    val arg: Any?
    var resumeState: Int = 0

    /**
     * Used only for case 21. The classifier may be null, and h checks for that. The cast of p to
     * iy.i_2 fails with ClassCastException if p is not one.
     */
    constructor(classifier: TextClassifier?, p: ry.p_2<*, *, *>, completion: gy.c_2<*>?) : super(2, completion) {
        this.caseIndex = 21
        this.owner = classifier
        this.arg = p as iy.i_2
    }

    /**
     * Leaves owner null. f fills owner afterwards through also for the cases that take it from the
     * invoke value, and cases 3 and 8 never read owner before writing it.
     */
    constructor(arg: Any?, completion: gy.c_2<*>?, index: Int) : super(2, completion) {
        this.caseIndex = index
        this.arg = arg
    }

    /**
     * General form for branches that capture two values. The index given here becomes caseIndex
     * unchanged.
     */
    constructor(owner: Any?, arg: Any?, completion: gy.c_2<*>?, index: Int) : super(2, completion) {
        this.caseIndex = index
        this.owner = owner
        this.arg = arg
    }

    /**
     * Builds a new instance with the same captured values and caseIndex, bound to completion. Each
     * invocation therefore starts from resumeState 0 without disturbing this object. Case 21 goes
     * through its dedicated constructor, and any index outside 0 to 28 becomes 29.
     */
    override fun f(completion: gy.c_2<*>, value: Any?): gy.c_2<*> {
        return when (this.caseIndex) {
            0 -> ChatSuspendTask2(this.owner as u1_2?, this.arg as PushMessage?, completion, 0)
            1 -> ChatSuspendTask2(this.owner as an.a_2?, this.arg as ConnectionState?, completion, 1)
            // Here the value passed to invoke becomes owner. h case 2 later casts it to rm.f_2 as
            // the receiver for Q.
            2 -> ChatSuspendTask2(this.arg as el.g_2?, completion, 2).also { it.owner = value }
            3 -> ChatSuspendTask2(this.arg as z1_2?, completion, 3)
            4 -> ChatSuspendTask2(this.arg as aq.k?, completion, 4).also { it.owner = value }
            5 -> ChatSuspendTask2(this.owner as xs.a_2?, this.arg as ws.g_2?, completion, 5)
            6 -> ChatSuspendTask2(this.owner as at.d_2?, this.arg as xs.a_2?, completion, 6)
            7 -> ChatSuspendTask2(this.owner as b7_2?, this.arg as String?, completion, 7)
            8 -> ChatSuspendTask2(this.arg as c.k?, completion, 8)
            9 -> ChatSuspendTask2(this.owner as c2.b_2?, this.arg as c2.n_2?, completion, 9)
            10 -> ChatSuspendTask2(this.owner as o10.g1_2?, this.arg as c2.k?, completion, 10)
            11 -> ChatSuspendTask2(this.owner as c2.p_2?, this.arg as h0_2?, completion, 11)
            12 -> ChatSuspendTask2(this.arg as cn.f_2?, completion, 12).also { it.owner = value }
            13 -> ChatSuspendTask2(this.owner as cq.d_2?, this.arg as List<*>?, completion, 13)
            14 -> ChatSuspendTask2(this.owner as cq.l_2?, this.arg as Message?, completion, 14)
            15 -> ChatSuspendTask2(this.owner as cq.l_2?, this.arg as ls.g_2?, completion, 15)
            16 -> ChatSuspendTask2(this.owner as da.a_2?, this.arg as Uri?, completion, 16)
            17 -> ChatSuspendTask2(this.owner as du.a0_2?, this.arg as io.ktor.utils.io.m0?, completion, 17)
            18 -> ChatSuspendTask2(this.owner as dw.t_2?, this.arg as String?, completion, 18)
            19 -> ChatSuspendTask2(this.owner as i1.j?, this.arg as i1.f_2?, completion, 19)
            20 -> ChatSuspendTask2(this.owner as i1.j?, this.arg as i1.g_2?, completion, 20)
            // Rebuilds case 21 through the constructor that fixes caseIndex to 21 itself, so no
            // index is passed.
            21 -> ChatSuspendTask2(this.owner as TextClassifier?, this.arg as iy.i_2 as ry.p_2<*, *, *>, completion)
            22 -> ChatSuspendTask2(this.owner as cq.d_2?, this.arg as ry.l_2<*, *>?, completion, 22)
            23 -> ChatSuspendTask2(this.owner as zp.b_2?, this.arg as t2.w0_2?, completion, 23)
            24 -> ChatSuspendTask2(this.owner as fp.d0_2?, this.arg as List<*>?, completion, 24)
            25 -> ChatSuspendTask2(this.owner as g1.p_2?, this.arg as g1.q0_2?, completion, 25)
            26 -> ChatSuspendTask2(this.arg as q10.n_2<*>?, completion, 26).also { it.owner = value }
            27 -> ChatSuspendTask2(this.arg as a0.k1_2?, completion, 27).also { it.owner = value }
            28 -> ChatSuspendTask2(this.owner as o3_2?, this.arg as ry.p_2<*, *, *>?, completion, 28)
            else -> ChatSuspendTask2(this.owner as g1.q0_2?, this.arg as h3_2?, completion, 29)
        }
    }

    /**
     * p is the lambda's argument, forwarded to f as value, and p2 is the completion. The fresh
     * copy's h is run with unitResult as the first resume value.
     */
    override fun invoke(p: Any?, p2: Any?): Any? {
        return when (this.caseIndex) {
            // For cases 10 and 11, every return path of h gives the marker or throws, so invoke
            // reports the marker directly instead of passing h's value on.
            10, 11 -> {
                (this.f(p2 as gy.c_2<*>, p) as ChatSuspendTask2).h(cy.c0_2.a)
                hy.a_2.COROUTINE_SUSPENDED
            }

            else -> (this.f(p2 as gy.c_2<*>, p) as ChatSuspendTask2).h(cy.c0_2.a)
        }
    }

    /**
     * result is unitResult on the first run from invoke, and the callee's value on later resumes.
     * Each branch returns result2 while suspended, or its final value when it finishes.
     */
    override fun h(result: Any?): Any? {
        val result2 = hy.a_2.COROUTINE_SUSPENDED
        // Returned by branches that finish without a value of their own.
        val unitResult: Any? = cy.c0_2.a

        when (this.caseIndex) {
            0 -> {
                // Case 0 waits on u1Instance.F and then delivers the push message. State 1 is
                // stored before F runs, so a resume lands in branch 1 and continues to the
                // delivery call.
                val u1Instance = this.owner as u1_2
                when (this.resumeState) {
                    0 -> {
                        jc_2.d(result)
                        this.resumeState = 1
                        if (u1Instance.F(this) === result2) return result2
                    }

                    1 -> {
                        jc_2.d(result)
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Reached on both paths once F has completed. It hands the captured PushMessage
                // and u1Instance.E to u1Instance.d.d.
                u1Instance.d.d(this.arg as PushMessage, u1Instance.E)
                return unitResult
            }

            // Case 1 delegates everything to r10.n_2.o with the owner's flow f and a w_2 built
            // from the captured ConnectionState. Its return value, including the marker, becomes
            // this branch's result as is.
            1 -> {
                when (this.resumeState) {
                    0 -> {
                        jc_2.d(result)
                        val stateFlow = ((this.owner as an.a_2) as bn.a_2).f
                        val connectionStateInstance = this.arg as ConnectionState
                        val w = w_2(connectionStateInstance, null, 0)
                        this.resumeState = 1
                        return r10.n_2.o(stateFlow, w, this)
                    }

                    1 -> {
                        jc_2.d(result)
                        // The value resumed with is returned unchanged, because the call in state
                        // 0 was the branch's last step.
                        return result
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            // Case 2 forwards to Q on the receiver that f stored in owner and returns whatever Q
            // yields or later resumes with.
            2 -> {
                when (this.resumeState) {
                    0 -> {
                        jc_2.d(result)
                        val rmInstance: tm.b_2 = this.owner as rm.f_2
                        val elInstance = this.arg as el.g_2
                        this.resumeState = 1
                        return rmInstance.Q(elInstance, this)
                    }

                    1 -> {
                        jc_2.d(result)
                        return result
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            // Case 3 walks the collection in the s0 of z1_2. For each element, it logs a verbose
            // line when allowed and then calls handler.s0().a with cn.p_2.a, one element at a
            // time. An empty collection returns unitResult at once.
            3 -> {
                val iterator: Iterator<*>
                when (this.resumeState) {
                    0 -> {
                        jc_2.d(result)
                        iterator = ((this.arg as z1_2).s0 as Iterable<*>).iterator()
                    }

                    1 -> {
                        // The iterator saved in owner before the suspension is picked up again, so
                        // the loop continues with the element after the one whose call suspended,
                        // and no element is visited twice.
                        iterator = this.owner as Iterator<*>
                        jc_2.d(result)
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                while (iterator.hasNext()) {
                    val listener = iterator.next() as cn.b_2
                    // The iterator must be stored before the call that may suspend, because the
                    // local variable is lost when h returns the marker.
                    this.owner = iterator
                    this.resumeState = 1
                    val handler = listener.a.l
                    val logger = handler.o0()
                    val validator = logger.c
                    val tag = logger.a
                    val priority = vs.e_2.VERBOSE
                    // The message is passed to logger.b only when validator.p accepts this
                    // priority and tag.
                    if (validator.p(priority, tag)) {
                        logger.b.a(priority, tag, "[onResume] no args", null)
                    }
                    // A non-marker outcome is replaced by unitResult, so only a suspension stops
                    // the loop early.
                    var outcome = handler.s0().a(this, cn.p_2.a)
                    if (outcome !== hy.a_2.COROUTINE_SUSPENDED) outcome = unitResult
                    if (outcome !== hy.a_2.COROUTINE_SUSPENDED) outcome = unitResult
                    if (outcome === result2) return result2
                }
                return unitResult
            }

            4 -> {
                val kInstance = this.arg as aq.k
                when (this.resumeState) {
                    0 -> {
                        jc_2.d(result)
                        // Case 4 takes its jr.e_2 from owner, which f set from the invoke value.
                        // It combines state.t with the u, v and w flows of kInstance.
                        val state = this.owner as jr.e_2
                        val flows = arrayOf<r10.i_2<*>>(state.t, kInstance.u, kInstance.v, kInstance.w)
                        // aq.d_2 receives the four flows and an aq.h_2 block built from the same
                        // kInstance and state. The result is collected by aq.f_2 until r10.n_2.h
                        // returns.
                        val combined = aq.d_2(7, flows, aq.h_2(kInstance, state, null))
                        val collector = aq.f_2(kInstance, null, 1)
                        this.resumeState = 1
                        if (r10.n_2.h(combined, collector, this) === result2) return result2
                    }

                    1 -> {
                        jc_2.d(result)
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return unitResult
            }

            // Case 5 waits on o10.e0_2.Q and then calls the owner's a with the captured ws.g_2.
            // Case 6 builds this case with a null completion and hands it to o10.e0_2.N.
            5 -> {
                when (this.resumeState) {
                    0 -> {
                        jc_2.d(result)
                        this.resumeState = 1
                        if (o10.e0_2.Q(this) === result2) return result2
                    }

                    1 -> {
                        jc_2.d(result)
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                (this.owner as xs.a_2).a(this.arg as ws.g_2)
                return unitResult
            }

            // Case 6 has three steps. It awaits the deferred in owner, builds a case 5 task from
            // that result and the captured xs.a_2, and runs the task through o10.e0_2.N with
            // ys.a_2.a.
            6 -> {
                val awaited: Any?
                when (this.resumeState) {
                    0 -> {
                        jc_2.d(result)
                        val deferred = this.owner as at.d_2
                        this.resumeState = 1
                        awaited = deferred.await(this)
                        if (awaited === result2) return result2
                    }

                    1 -> {
                        jc_2.d(result)
                        // On resume from the await, the value resumed with is the deferred's
                        // result and takes the same path as a direct return.
                        awaited = result
                    }

                    // State 2 is the return point after N, so nothing remains but to finish.
                    2 -> {
                        jc_2.d(result)
                        return unitResult
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val gInstance = awaited as ws.g_2
                val dispatcher = ys.a_2.a
                val aaInstance = this.arg as xs.a_2
                // The awaited value becomes the task's arg and the captured xs.a_2 its owner. This
                // matches case 5, which calls owner.a(arg).
                val task = ChatSuspendTask2(aaInstance, gInstance, null, 5)
                this.resumeState = 2
                // If N returned a value, the branch is done. Otherwise it reports the marker, and
                // the resume enters state 2.
                if (o10.e0_2.N(dispatcher, task, this) !== result2) return unitResult
                return result2
            }

            7 -> {
                when (this.resumeState) {
                    0 -> {
                        jc_2.d(result)
                        val b7Instance = this.owner as b7_2
                        val s = this.arg as String
                        val v6 = v6_2.Short
                        this.resumeState = 1
                        // Case 7 makes one call to the static b7_2.c with the captured string, a
                        // null third argument and v6_2.Short, then finishes.
                        if (b7_2.c(b7Instance, s, null, v6, this, 6) === result2) return result2
                    }

                    1 -> {
                        jc_2.d(result)
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return unitResult
            }

            // Case 8 runs kInstance.e with a flow built from kInstance.f and then requires that
            // the holder collected has X set. Otherwise it throws "You must collect the progress
            // flow".
            8 -> {
                val kInstance = this.arg as c.k
                val collected: kotlin.jvm.internal.a0_2
                when (this.resumeState) {
                    0 -> {
                        jc_2.d(result)
                        // When kInstance.j() is false, nothing runs and the check at the end is
                        // skipped as well.
                        if (!kInstance.j()) return unitResult
                        collected = kotlin.jvm.internal.a0_2()
                        val block = kInstance.e
                        // The non-null assertion on kInstance.f throws NullPointerException if f
                        // is null at this point.
                        val progress = r10.d_2(kInstance.f!!, true)
                        // collected is the only holder passed to bv.a_2, and it is the object
                        // whose X is read after the block returns.
                        val collector = bv.a_2(collected, null)
                        val flow = r10.q_2(progress, collector)
                        // The holder is stored in owner before the block may suspend, so the check
                        // still sees the same object after a resume.
                        this.owner = collected
                        this.resumeState = 1
                        if (block.invoke(flow, this) === result2) return result2
                    }

                    1 -> {
                        collected = this.owner as kotlin.jvm.internal.a0_2
                        jc_2.d(result)
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (!collected.X) {
                    throw IllegalStateException("You must collect the progress flow")
                }
                return unitResult
            }

            9 -> {
                when (this.resumeState) {
                    0 -> {
                        jc_2.d(result)
                        val c2Instance = c2_2(29)
                        this.resumeState = 1
                        // Case 9 first runs t2.h_2.y on this.Y, asserted non-null, with an f3.b_2
                        // wrapping c2_2(29), and waits for that call's a to finish.
                        if (t2.h_2.y(this.Y!!).a(f3.b_2(1, c2Instance), this) === result2) return result2
                    }

                    1 -> {
                        jc_2.d(result)
                    }

                    // Resuming at state 2 always throws a20.a_2(0), so once the collection in
                    // state 1 has started, this branch only ends by throwing.
                    2 -> {
                        jc_2.d(result)
                        throw a20.a_2(0)
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // When the owner's i() gives null, the branch finishes here without collecting
                // anything.
                val q = (this.owner as c2.b_2).i() ?: return unitResult
                val argInstance = this.arg as c2.n_2
                val collector = bq.e_2(1, argInstance)
                this.resumeState = 2
                // Returns the marker whatever k returns. The only shown way out of that collection
                // is a resume into state 2.
                r10.x0_2.k(q as r10.x0_2, collector, this)
                return result2
            }

            // Case 10 first waits for the optional job in owner. It then sets kInstance.c to 1.0f
            // and, while kInstance.a is true, flips it between 0.0f and 1.0f every 500 ms. The
            // local state keeps the entry state, because resumeState changes during the run.
            10 -> {
                val kInstance = this.arg as c2.k
                val state = this.resumeState
                when (state) {
                    0 -> {
                        jc_2.d(result)
                        // When no job was captured, the branch skips the wait and goes straight to
                        // the visibility steps without suspending.
                        val job = this.owner as o10.g1_2?
                        if (job != null) {
                            this.resumeState = 1
                            if (o10.e0_2.l(job, this) === result2) return result2
                        }
                    }

                    1 -> {
                        jc_2.d(result)
                    }

                    // These states resume inside the try below, so the first when only has to let
                    // them through.
                    2, 3, 4 -> {}

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    when (state) {
                        0, 1 -> {
                            kInstance.c.k(1.0f)
                            // When kInstance.a is false, the branch hands itself to o10.e0_2.h and
                            // reports the marker. A resume into state 2 then throws a20.a_2(0).
                            if (!kInstance.a) {
                                this.resumeState = 2
                                o10.e0_2.h(this)
                                return result2
                            }
                        }

                        2 -> {
                            jc_2.d(result)
                            throw a20.a_2(0)
                        }

                        // A resume after a delay that followed 1.0f goes straight into the loop,
                        // which next sets 0.0f.
                        3 -> {
                            jc_2.d(result)
                        }

                        // A resume after the delay that followed 0.0f sets 1.0f again. Because the
                        // state is not 3, the 500 ms delay below then runs before the loop sets
                        // 0.0f. For example, the values go 1.0, wait, 0.0, wait, 1.0, and each
                        // value is held for 500 ms.
                        4 -> {
                            jc_2.d(result)
                            kInstance.c.k(1.0f)
                        }
                    }
                    // Entries from states 0, 1 and 4 need the wait that follows 1.0f, but entry
                    // from state 3 has already had it.
                    if (state != 3) {
                        this.resumeState = 3
                        if (o10.e0_2.p(500L, this) === result2) return result2
                    }
                    // Blink: alternate between hidden and visible every 500 ms
                    do {
                        kInstance.c.k(0.0f)
                        this.resumeState = 4
                        if (o10.e0_2.p(500L, this) === result2) return result2
                        kInstance.c.k(1.0f)
                        this.resumeState = 3
                    } while (o10.e0_2.p(500L, this) !== result2)
                    return result2
                } catch (e: Throwable) {
                    // Any failure, including one thrown into a delay, leaves kInstance.c at 0.0f
                    // before it is rethrown.
                    kInstance.c.k(0.0f)
                    throw e
                }
            }

            11 -> {
                when (this.resumeState) {
                    0 -> {
                        jc_2.d(result)
                        val pInstance = this.owner as c2.p_2
                        val h0Instance = this.arg as h0_2
                        this.resumeState = 1
                        // Case 11 hands itself to l2_2.a with the captured c2.p_2 and h0_2 and
                        // always reports the marker. A resume into state 1 throws a20.a_2(0).
                        l2_2.a(pInstance, h0Instance, this)
                        return result2
                    }

                    1 -> {
                        jc_2.d(result)
                        throw a20.a_2(0)
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            // Case 12 handles one event from owner, which f set from the invoke value. An s0_2
            // passes its error to cn.f_2.b, a t0_2 is routed by the type of its socket event, and
            // any other type throws a20.a_2(0).
            12 -> {
                val fInstance = this.arg as cn.f_2
                when (this.resumeState) {
                    0 -> {
                        jc_2.d(result)
                        val event = this.owner as cn.u0_2
                        if (event is cn.s0_2) {
                            val error = event.a
                            this.resumeState = 1
                            // If b returns a value, the branch finishes now. If b suspends,
                            // control falls through to the final marker return, and the resume
                            // enters state 1.
                            if (cn.f_2.b(fInstance, error, this) !== result2) return unitResult
                        } else {
                            if (event !is cn.t0_2) {
                                throw a20.a_2(0)
                            }
                            val socketEvent = event.a
                            // For an r_2 socket event, the chat error's b, e and f are turned into
                            // one description for a new ws.b_2 error, which also carries the
                            // error's a and c.
                            if (socketEvent is vl.r_2) {
                                val chatError = socketEvent.f
                                val message = chatError.b
                                val moreInfo = chatError.e
                                // The extra line with moreInfo is added only when
                                // h10.k.J(moreInfo) is false, and the details line only when
                                // details is not empty.
                                val moreInfoText =
                                    if (!h10.k.J(moreInfo)) "\nMore information available at " + moreInfo else ""
                                val details = chatError.f
                                val description = gz.c_2.j(
                                    message,
                                    moreInfoText,
                                    if (!details.isEmpty()) "\nError details: " + details else ""
                                )
                                val error = ws.b_2(description, chatError.a, chatError.c, null)
                                this.resumeState = 2
                                if (cn.f_2.b(fInstance, error, this) !== result2) return unitResult
                            } else {
                                // State 3 is stored before every remaining path. Only the
                                // onConnected handler call can suspend, and the resume then joins
                                // states 1 and 2.
                                this.resumeState = 3
                                var outcome: Any?
                                if (socketEvent is vl.p_2) {
                                    val handler = fInstance.l
                                    val logger = handler.o0()
                                    val validator = logger.c
                                    val tag = logger.a
                                    val priority = vs.e_2.INFO
                                    if (validator.p(priority, tag)) {
                                        logger.b.a(
                                            priority, tag,
                                            t.u_2.e(
                                                "[onConnected] user.id: '", socketEvent.e.id,
                                                "', connectionId: ", socketEvent.f
                                            ), null
                                        )
                                    }
                                    // A connected event is logged at INFO with the user id and
                                    // connection id and then passed to handler.s0().a through
                                    // cn.k.
                                    outcome = handler.s0().a(this, cn.k(socketEvent))
                                    if (outcome !== result2) outcome = unitResult
                                    if (outcome !== result2) outcome = unitResult
                                } else {
                                    // An f0_2 event resets the monitor in this order: c(), record
                                    // the current time in e, zero d, then a().
                                    if (socketEvent is vl.f0_2) {
                                        val monitor = fInstance.n
                                        monitor.c()
                                        monitor.e = System.currentTimeMillis()
                                        monitor.d = 0
                                        monitor.a()
                                    } else {
                                        // Any other socket event is wrapped in a2.e_2 with 6 and
                                        // passed to fInstance.e.
                                        fInstance.e(a2.e_2(6, socketEvent))
                                    }
                                    outcome = unitResult
                                }
                                // Only a suspended handler call reaches the marker return below.
                                // Every other path finishes here.
                                if (outcome !== result2) return unitResult
                            }
                        }
                        return result2
                    }

                    // All three waits in state 0 were the branch's last step, so each resume just
                    // finishes.
                    1, 2, 3 -> {
                        jc_2.d(result)
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return unitResult
            }

            13 -> {
                when (this.resumeState) {
                    0 -> {
                        jc_2.d(result)
                        val daInstance = this.owner as cq.d_2
                        val flow = daInstance.i
                        val metaData = this.arg as List<*>
                        // Case 13 converts the captured list with daInstance.b.a and passes the
                        // converted value to daInstance.i.d, waiting for that call to return.
                        val converted = daInstance.b.a(metaData)
                        this.resumeState = 1
                        if (flow.d(converted, this) === result2) return result2
                    }

                    1 -> {
                        jc_2.d(result)
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return unitResult
            }

            14 -> {
                when (this.resumeState) {
                    0 -> {
                        jc_2.d(result)
                        val controller = (this.owner as cq.l_2).b
                        val messageInstance = this.arg as Message
                        this.resumeState = 1
                        var outcome: Any?
                        if (!messageInstance.threadParticipants.isEmpty()) {
                            // When the message has thread participants, the branch calls
                            // controller.d with the message and controller.c. Otherwise, it calls
                            // controller.f with the parentId if one exists. A message with neither
                            // causes no call.
                            outcome = controller.d(messageInstance, controller.c, this)
                            if (outcome !== result2) outcome = unitResult
                        } else {
                            val parentId = messageInstance.parentId
                            if (parentId != null) {
                                outcome = controller.f(parentId, this)
                                if (outcome !== result2) outcome = unitResult
                            } else {
                                outcome = unitResult
                            }
                        }
                        if (outcome === result2) return result2
                    }

                    1 -> {
                        jc_2.d(result)
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return unitResult
            }

            // Case 15 carries out one ls.g_2 action for the controller found in the owner's b.
            // Only the v_2 action can suspend. The others start client calls through xs.g_2.c or
            // act at once, and they finish with unitResult.
            15 -> {
                when (this.resumeState) {
                    0 -> {
                        jc_2.d(result)
                        val controller = (this.owner as cq.l_2).b
                        val gInstance = this.arg as ls.g_2
                        this.resumeState = 1
                        val cid = controller.a
                        val client = controller.d
                        // controller.m() runs before every action, including the ones handled by
                        // no branch below.
                        controller.m()
                        var outcome: Any?
                        if (gInstance is ls.u_2) {
                            val message = gInstance.a
                            // The message's cid is split by wl.a_2.a, with X used as the channel
                            // type and Y as the channel id for client.C.
                            val cidParts = wl.a_2.a(message.cid)
                            val channelType = cidParts.X as String
                            val channelId = cidParts.Y as String
                            val clientCompanion: oa_2 = u1_2.I
                            // The call made by client.C is passed to xs.g_2.c with an xr.e_2
                            // callback built from the controller and 7. The branch does not wait
                            // for it.
                            xs.g_2.c(client.C(channelType, channelId, message, false), xr.e_2(controller, 7))
                            outcome = unitResult
                        } else if (gInstance is ls.v_2) {
                            // The v_2 action waits on controller.d, the same call case 14 uses for
                            // threads, so this action alone may resume into state 1.
                            outcome = controller.d(gInstance.a, controller.c, this)
                            if (outcome !== result2) outcome = unitResult
                        } else if (gInstance !is ls.c_2 && gInstance !is ls.e_2) {
                            if (gInstance is ls.a_2) {
                                // An a_2 action and a w_2 action each pass the user id to a
                                // different call on client.b, s or E. Each also builds an a0_2
                                // with 0 or 1 and reports back through xr.e_2 with 8 or 5.
                                val id = gInstance.a.user.id
                                xs.g_2.c(
                                    xs.g_2.a(client.b.s(id), client.k_2, a0_2(0, client, null, id)),
                                    xr.e_2(controller, 8)
                                )
                                outcome = unitResult
                            } else {
                                if (gInstance is ls.w_2) {
                                    val id = gInstance.a.user.id
                                    xs.g_2.c(
                                        xs.g_2.a(client.b.E(id), client.k_2, a0_2(1, client, null, id)),
                                        xr.e_2(controller, 5)
                                    )
                                } else if (gInstance is ls.b_2) {
                                    // The b_2 action places the message text on the clipboard held
                                    // in controller.b.Y, under the label "message".
                                    val message = gInstance.a
                                    val clipboardHolder = controller.b
                                    val text = message.text
                                    (clipboardHolder.Y as ClipboardManager)
                                        .setPrimaryClip(ClipData.newPlainText("message", text))
                                } else if (gInstance is ls.s_2) {
                                    val reaction: Reaction = gInstance.a
                                    val message = gInstance.b
                                    val reactionFlag = gInstance.c
                                    // The reaction call depends on the message's own reactions. If
                                    // one already has this reaction's type, client.k is called
                                    // with the message id, type and cid. Otherwise, client.D is
                                    // called. For example, with own types {like}, a like action
                                    // goes to k and a love action goes to D.
                                    if (message.ownReactions.any { it.type == reaction.type }) {
                                        xs.g_2.c(
                                            client.k(message.id, reaction.type, cid),
                                            xr.i_2(controller, reaction, 0)
                                        )
                                    } else {
                                        xs.g_2.c(
                                            client.D(reaction, controller.g, cid, reactionFlag),
                                            xr.i_2(controller, reaction, 1)
                                        )
                                    }
                                } else if (gInstance is ls.r_2) {
                                    val message = gInstance.a
                                    // The r_2 action inverts the message's pinned flag. A pinned
                                    // message gets a DEBUG log and an update with pinned set to
                                    // false, and an unpinned one gets an update with pinned set to
                                    // true. Both go through u1_2.y and report via xr.e_2 with 6 or
                                    // 4.
                                    if (message.pinned) {
                                        val logger = controller.g()
                                        val validator = logger.c
                                        val tag = logger.a
                                        val priority = vs.e_2.DEBUG
                                        if (validator.p(priority, tag)) {
                                            logger.b.a(
                                                priority, tag,
                                                t.u_2.e(
                                                    "[unpinMessage] message.id: ", message.id,
                                                    ", message.text: ", message.text
                                                ), null
                                            )
                                        }
                                        val clientLogger = client.q()
                                        val clientValidator = clientLogger.c
                                        val clientTag = clientLogger.a
                                        if (clientValidator.p(priority, clientTag)) {
                                            clientLogger.b.a(
                                                priority, clientTag,
                                                t.u_2.f(
                                                    "[unpinMessage] message: Message(text=",
                                                    message.text, ", id=", message.id, ")"
                                                ), null
                                            )
                                        }
                                        val id = message.id
                                        val pinned: Boolean = false
                                        xs.g_2.c(
                                            u1_2.y(client, id, dy.b0_2.c(cy.l_2("pinned", pinned))),
                                            xr.e_2(controller, 6)
                                        )
                                    } else {
                                        val logger = controller.g()
                                        val validator = logger.c
                                        val tag = logger.a
                                        val priority = vs.e_2.DEBUG
                                        if (validator.p(priority, tag)) {
                                            logger.b.a(
                                                priority, tag,
                                                t.u_2.f(
                                                    "[pinMessage] message.id: ", message.id,
                                                    ", message.text: ", message.text, ", expiresAt: null"
                                                ), null
                                            )
                                        }
                                        val clientLogger = client.q()
                                        val clientValidator = clientLogger.c
                                        val clientTag = clientLogger.a
                                        if (clientValidator.p(priority, clientTag)) {
                                            clientLogger.b.a(
                                                priority, clientTag,
                                                t.u_2.f(
                                                    "[pinMessage] message: Message(id=", message.id,
                                                    ", text=", message.text, "), expirationDate: null"
                                                ), null
                                            )
                                        }
                                        val fields = LinkedHashMap<String, Any>()
                                        fields["pinned"] = true
                                        xs.g_2.c(u1_2.y(client, message.id, fields), xr.e_2(controller, 4))
                                    }
                                } else if (gInstance is ls.f_2) {
                                    // The f_2 action reads the controller's current mode. A p_2
                                    // mode passes the message id to bl.c_2.O, an o_2 mode passes
                                    // the id of its own a in the next argument position, and any
                                    // other mode throws a20.a_2(0).
                                    val message = gInstance.a
                                    val onResult = v9.p_2(27)
                                    val cidParts = wl.a_2.a(cid)
                                    val channelType = cidParts.X as String
                                    val channelId = cidParts.Y as String
                                    val mode = controller.s.value as ls.q_2
                                    val call = if (mode is ls.p_2) {
                                        val id = message.id
                                        bl.c_2.O(client.b, channelType, channelId, id, null, 24)
                                    } else {
                                        if (mode !is ls.o_2) {
                                            throw a20.a_2(0)
                                        }
                                        val id = mode.a.id
                                        bl.c_2.O(client.b, channelType, channelId, null, id, 12)
                                    }
                                    // The call is queued with an xr.f_2 callback that carries the
                                    // v9.p_2 handler and the controller. The branch returns before
                                    // that callback runs.
                                    call.enqueue(xr.f_2(onResult, controller, 1))
                                }
                                outcome = unitResult
                            }
                        } else {
                            // Reached only for c_2 and e_2 actions. G receives the value that
                            // ud_2.k computes from its current set and this action.
                            val selected = controller.G
                            selected.k(null, ud_2.k(selected.value as Set<*>, gInstance))
                            outcome = unitResult
                        }
                        if (outcome === result2) return result2
                    }

                    1 -> {
                        jc_2.d(result)
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return unitResult
            }

            16 -> {
                when (this.resumeState) {
                    0 -> {
                        jc_2.d(result)
                        val loader: ke_2 = (this.owner as da.a_2).a
                        val uriInstance = this.arg as Uri
                        this.resumeState = 1
                        // Case 16 waits for the e call of the owner's loader with the captured
                        // Uri, then finishes.
                        if (loader.e(uriInstance, this) === result2) return result2
                    }

                    1 -> {
                        jc_2.d(result)
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return unitResult
            }

            // Case 17 builds one Alert record and writes it with nd.e, then waits on m0Instance.f.
            // The owner's job Z gets i() on every exit, whether the branch ends normally or
            // throws.
            17 -> {
                val m0Instance = this.arg as io.ktor.utils.io.m0
                val a0Instance = this.owner as du.a0_2
                val job = a0Instance.Z
                when (this.resumeState) {
                    0 -> {
                        jc_2.d(result)
                        try {
                            val recordType = du.j0_2.Alert
                            val packet = h20.a_2()
                            val alertLevel: ef.v_2 = du.n_2.Y
                            // The packet receives two bytes through v, first 1 and then 0, before
                            // it is wrapped in the record.
                            packet.v(1.toByte())
                            val alertDescription: gi.d_2 = du.o_2.Y
                            packet.v(0.toByte())
                            val record = du.h0_2(recordType, packet)
                            // When w0 is true, the record is first passed through the a of the
                            // eu.f_2 currently held in u0, and only the returned value is written.
                            val outgoing = if (a0Instance.w0) (a0Instance.u0.value as eu.f_2).a(record) else record
                            this.resumeState = 1
                            if (nd.e(m0Instance, outgoing, this) === result2) return result2
                        } catch (e: Throwable) {
                            job.i()
                            throw e
                        }
                    }

                    1 -> {
                        try {
                            jc_2.d(result)
                        } catch (e: Throwable) {
                            job.i()
                            throw e
                        }
                    }

                    // State 2 is the resume after m0Instance.f, so only the final job.i() remains.
                    2 -> {
                        try {
                            jc_2.d(result)
                        } catch (e: Throwable) {
                            job.i()
                            throw e
                        }
                        job.i()
                        return unitResult
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Reached on the first run when nd.e did not suspend, and on resume from state 1.
                try {
                    this.resumeState = 2
                    if (m0Instance.f(this) === result2) return result2
                } catch (e: Throwable) {
                    job.i()
                    throw e
                }
                job.i()
                return unitResult
            }

            // Case 18 deletes the file with the captured name inside the directory given by the
            // owner's storage. It returns whether the delete succeeded, and no step in it
            // suspends.
            18 -> {
                val name = this.arg as String
                val state = this.resumeState
                // Only states 0 and 1 are valid. State 1 returns the value it was resumed with.
                if (state != 0 && state != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (state == 0) {
                    jc_2.d(result)
                }
                var outcome: Any? = unitResult
                try {
                    if (state == 1) {
                        jc_2.d(result)
                        outcome = result
                    } else {
                        val storage = (this.owner as dw.t_2).b()
                        this.resumeState = 1
                        val file = File(storage.a, name)
                        var deleted = false
                        // An exception from File.delete is swallowed here, so the result is then
                        // false.
                        try {
                            deleted = file.delete()
                        } catch (_: Exception) {
                        }
                        outcome = deleted
                    }
                } catch (e: Exception) {
                    // An Exception from elsewhere in the try, such as the storage lookup, is
                    // logged when ld.a_2.d is true. The branch then returns unitResult, because
                    // outcome was never replaced.
                    val log: KmLog = fw.a_2.a
                    if (ld.a_2.d) {
                        KmLog.b(log.a, "SKPersist: Problem removing data with name: " + name, e)
                    }
                }
                return outcome
            }

            19 -> {
                when (this.resumeState) {
                    0 -> {
                        jc_2.d(result)
                        val jInstance = this.owner as i1.j
                        val interaction = this.arg as i1.f_2
                        this.resumeState = 1
                        if (jInstance.c(interaction, this) === result2) return result2
                    }

                    1 -> {
                        jc_2.d(result)
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return unitResult
            }

            20 -> {
                when (this.resumeState) {
                    0 -> {
                        jc_2.d(result)
                        val jInstance = this.owner as i1.j
                        val interaction = this.arg as i1.g_2
                        this.resumeState = 1
                        if (jInstance.c(interaction, this) === result2) return result2
                    }

                    1 -> {
                        jc_2.d(result)
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return unitResult
            }

            21 -> {
                when (this.resumeState) {
                    0 -> {
                        jc_2.d(result)
                        // Case 21 runs the captured block with the classifier as its receiver
                        // argument and returns the block's result directly. A null classifier
                        // returns null without calling the block.
                        val classifier = this.owner as TextClassifier?
                        if (classifier != null) {
                            val block = this.arg as iy.i_2
                            this.resumeState = 1
                            return (block as ry.p_2<Any?, Any?, Any?>).invoke(classifier, this)
                        }
                        return null
                    }

                    1 -> {
                        jc_2.d(result)
                        return result
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            22 -> {
                when (this.resumeState) {
                    0 -> {
                        jc_2.d(result)
                        // Case 22 collects the owner's flow j through an ep.f_2 wrapping the
                        // captured function and finishes when r10.n_2.h returns.
                        val flow = (this.owner as cq.d_2).j
                        val l = this.arg as ry.l_2<Any?, Any?>
                        val collector = ep.f_2(l, null, 0)
                        this.resumeState = 1
                        if (r10.n_2.h(flow, collector, this) === result2) return result2
                    }

                    1 -> {
                        jc_2.d(result)
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return unitResult
            }

            23 -> {
                when (this.resumeState) {
                    0 -> {
                        jc_2.d(result)
                        // Case 23 reads the d value of zp.b_2 once and collects that value's j
                        // flow with fo.a0_2. A later change to d does not switch which flow is
                        // collected.
                        val flow = ((this.owner as zp.b_2).d.value as or.d0_2).j
                        val w0Instance = this.arg as t2.w0_2
                        val collector = fo.a0_2(w0Instance, null)
                        this.resumeState = 1
                        if (r10.n_2.h(flow, collector, this) === result2) return result2
                    }

                    1 -> {
                        jc_2.d(result)
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return unitResult
            }

            // Case 24 turns each Uri into an ms.a_2 attachment using the content resolver's
            // display name, MIME type and size. It converts the attachments with the loader's c.K
            // and passes the result, together with the original uri list, to d0Instance.c.d.
            24 -> {
                val uris = this.arg as List<*>
                val d0Instance = this.owner as fp.d0_2
                when (this.resumeState) {
                    0 -> {
                        jc_2.d(result)
                        val loader = d0Instance.b
                        val context: Context = loader.a
                        val attachments = ArrayList<ms.a_2>()
                        for (uri in uris as List<Uri>) {
                            val projection = arrayOf("_display_name", "mime_type", "_size")
                            // A null cursor, or one with no first row, gives no attachment, so
                            // that Uri is skipped in attachments but still appears in uris.
                            val cursor: Cursor? = context.contentResolver.query(uri, projection, null, null, null)
                            val attachment: ms.a_2?
                            if (cursor != null) {
                                // use closes the cursor on every path, including when reading a
                                // column throws.
                                attachment = cursor.use {
                                    if (!cursor.moveToFirst()) {
                                        null
                                    } else {
                                        val nameIndex = cursor.getColumnIndex("_display_name")
                                        val sizeIndex = cursor.getColumnIndex("_size")
                                        val mimeTypeIndex = cursor.getColumnIndex("mime_type")
                                        val name = if (nameIndex != -1 && !cursor.isNull(nameIndex))
                                            cursor.getString(nameIndex) else null
                                        // The size is 0 when the column is missing or null. It is
                                        // written to g after construction, because the constructor
                                        // does not take it.
                                        val size = if (sizeIndex != -1 && !cursor.isNull(sizeIndex))
                                            cursor.getLong(sizeIndex) else 0L
                                        // When the cursor has no usable MIME type, the resolver's
                                        // getType for the Uri is used, and it may still give null.
                                        val mimeType = if (mimeTypeIndex != -1 && !cursor.isNull(mimeTypeIndex))
                                            cursor.getString(mimeTypeIndex)
                                        else
                                            context.contentResolver.getType(uri)
                                        // The type is image when h10.r_2.w matches "image". It
                                        // stays video when the MIME type is non-null and matches
                                        // "video", and otherwise it is file. For example, a null
                                        // MIME type fails both tests and gives file.
                                        var type = "video"
                                        if (if (mimeType != null) h10.r_2.w(mimeType, "image", false) else false) {
                                            type = "image"
                                        } else if (if (mimeType != null) !h10.r_2.w(mimeType, "video", false) else true) {
                                            type = "file"
                                        }
                                        val metadata = ms.a_2(uri, type, mimeType, name, null, 48)
                                        metadata.g = size
                                        metadata
                                    }
                                }
                            } else {
                                attachment = null
                            }
                            if (attachment != null) {
                                attachments.add(attachment)
                            }
                        }
                        val converted = loader.c.K(attachments)
                        val selection = fp.d_2(converted, uris)
                        val flow = d0Instance.c
                        this.resumeState = 1
                        if (flow.d(selection, this) === result2) return result2
                    }

                    1 -> {
                        jc_2.d(result)
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return unitResult
            }

            // Case 25 builds an offset from the captured velocity, with its sign set by i1(). It
            // keeps the component chosen for the orientation and passes it to g1.p_2.h1.
            25 -> {
                val scrollableState = this.owner as g1.p_2
                val ordinal = this.resumeState
                if (ordinal != 0) {
                    if (ordinal != 1 && ordinal != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    jc_2.d(result)
                } else {
                    jc_2.d(result)
                    val velocity = (this.arg as g1.q0_2).a
                    // The sign is -1 when scrollableState.i1() is true and 1 otherwise, and
                    // f5.q_2.f combines it with the velocity.
                    val toOffset = f5.q_2.f(if (scrollableState.i1()) -1.0f else 1.0f, velocity)
                    // f5.q_2.c is used when X0 is Vertical and f5.q_2.b in every other case.
                    val delta = if (scrollableState.X0 == k2_2.Vertical) f5.q_2.c(toOffset) else f5.q_2.b(toOffset)
                    this.resumeState = 1
                    if (g1.p_2.h1(scrollableState, delta, this) === result2) {
                        return result2
                    }
                }
                return unitResult
            }

            // Case 26 obtains a job from o10.e0_2.B on the owner scope and waits for one value
            // from the captured channel. It returns that value as f2_2 and calls job.k(null) on
            // every exit, whether the value arrived or a step threw.
            26 -> {
                val job: o10.g1_2
                var received: Any? = result
                if (this.resumeState != 0) {
                    if (this.resumeState != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // On resume, the job saved in owner replaces the scope, which is no longer
                    // needed.
                    job = this.owner as o10.g1_2
                    try {
                        jc_2.d(result)
                    } catch (e: Throwable) {
                        job.k(null)
                        throw e
                    }
                } else {
                    jc_2.d(result)
                    job = o10.e0_2.B(this.owner as o10.b0_2, null, null, ev.a_2(2, null, 1), 3)
                    try {
                        val channel: q10.a0_2<*> = this.arg as q10.n_2<*>
                        // The job must be in owner before n may suspend, or the resume path could
                        // not reach it to call k.
                        this.owner = job
                        this.resumeState = 1
                        val next = channel.n(this)
                        if (next === result2) return result2
                        received = next
                    } catch (e: Throwable) {
                        job.k(null)
                        throw e
                    }
                }
                val change: f2_2
                try {
                    // A received value that is not an f2_2 raises ClassCastException, and the
                    // catch still calls job.k(null) before rethrowing.
                    change = received as f2_2
                } catch (e: Throwable) {
                    job.k(null)
                    throw e
                }
                job.k(null)
                return change
            }

            // Case 27 repeatedly receives an f2_2 from the channel in t0 and passes it to
            // a0.k1_2.b with the owner state and two pixel thresholds. It stops when o10.e0_2.y
            // rejects the scope's h(), and u0 is cleared on exit.
            27 -> {
                val k1Instance = this.arg as a0.k1_2
                val state = this.resumeState
                if (state != 0 && state != 1 && state != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (state == 0) {
                    jc_2.d(result)
                }
                // owner holds the scope on every run, because both suspension points store it
                // again before suspending.
                val scope = this.owner as o10.b0_2
                var received: Any? = result
                try {
                    if (state != 0) {
                        jc_2.d(result)
                    }
                    // After a resume from state 1 the received value is handled first
                    var awaitNext = state != 1
                    while (true) {
                        if (awaitNext) {
                            // This check runs before each receive, so the loop ends without
                            // receiving once the scope's h() fails it.
                            if (!o10.e0_2.y(scope.h())) break
                            val channel = k1Instance.t0 as q10.j<*>
                            this.owner = scope
                            this.resumeState = 1
                            val next = channel.n(this)
                            if (next === result2) return result2
                            received = next
                        }
                        awaitNext = true
                        val change = received as f2_2
                        // Both thresholds come from s0's V, applied to e2_2.a and e2_2.b. They are
                        // recomputed for every change, so a new s0 value takes effect on the next
                        // item.
                        val firstThresholdPx = (k1Instance.s0 as f5.c_2).V(e2_2.a)
                        val secondThresholdPx = (k1Instance.s0 as f5.c_2).V(e2_2.b)
                        val scrollState = k1Instance.Y as o3_2
                        this.owner = scope
                        this.resumeState = 2
                        if (a0.k1_2.b(k1Instance, scrollState, change, firstThresholdPx, secondThresholdPx, this) === result2) {
                            return result2
                        }
                    }
                } catch (e: Throwable) {
                    // u0 is cleared on failure as well as on normal exit, so it never keeps a
                    // value after this loop has stopped.
                    k1Instance.u0 = null
                    throw e
                }
                k1Instance.u0 = null
                return unitResult
            }

            28 -> {
                when (this.resumeState) {
                    0 -> {
                        jc_2.d(result)
                        val o3Instance = this.owner as o3_2
                        val priority = e1.n1_2.UserInput
                        val argInstance = this.arg as ry.p_2<Any?, Any?, Any?>
                        this.resumeState = 1
                        // Case 28 waits for the owner's f with the UserInput priority and the
                        // captured block, then finishes.
                        if (o3Instance.f(priority, argInstance, this) === result2) return result2
                    }

                    1 -> {
                        jc_2.d(result)
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return unitResult
            }

            else -> {
                when (this.resumeState) {
                    0 -> {
                        jc_2.d(result)
                        val q0Instance = this.owner as g1.q0_2
                        // The final case, index 29, negates the direction when the b flag of q0_2
                        // is set. It combines the direction with a from the same q0_2 and passes
                        // the offset, with false, to the b call on the scroll state in the h3_2's
                        // b1.
                        val direction = if (q0Instance.b) -1.0f else 1.0f
                        val scrollState = (this.arg as h3_2).b1
                        val toOffset = f5.q_2.f(direction, q0Instance.a)
                        this.resumeState = 1
                        if (scrollState.b(toOffset, false, this) === result2) return result2
                    }

                    1 -> {
                        jc_2.d(result)
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return unitResult
            }
        }
    }
}
