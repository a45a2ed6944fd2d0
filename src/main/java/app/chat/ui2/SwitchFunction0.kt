/*
 * Dispatches a bound function reference that takes no arguments: caseIndex picks one body, which
 * casts receiver to the type it needs and acts on it. The bodies cover finishing a
 * MediaGalleryPreviewActivity, content capture for a View, and updating the state of the nodes
 * held in a pointer set. Others cover thread checks and typing start and stop events sent through
 * sendTypingEvent. Cases 5 to 7 never read receiver.
 */
package app.chat.ui2

import app.chat.u1_2
import android.os.Build
import android.os.Looper
import android.view.View
import android.view.contentcapture.ContentCaptureSession
import h4.x1_2
import io.getstream.chat.android.compose.ui.attachments.preview.MediaGalleryPreviewActivity
import io.getstream.chat.android.models.User
import java.util.Date
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound function reference without arguments; [caseIndex] selects the referenced member. */
class SwitchFunction0(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val caseIndex: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? = when (caseIndex) {
        0 -> {
            (receiver as MediaGalleryPreviewActivity).finish()
            Unit
        }
        1 -> m3.g0_2.U0((receiver as e1.t0_2).J0)
        2 -> {
            val view = receiver as View
            val sdkInt = Build.VERSION.SDK_INT
            // f6.i_2.o runs only from API 30. Below API 29 no session is read and the result is
            // null.
            if (sdkInt >= 30) f6.i_2.o(view)
            val session: ContentCaptureSession? = if (sdkInt >= 29) a8.r_2.e(view) else null
            if (session != null) l4.b_2(session, view) else null
        }
        3 -> {
            val pointerEvent = receiver as m3.k
            val pointerInputFilter = pointerEvent.c
            val changedPointers = pointerEvent.d
            val root = pointerEvent.a
            val internalPointerEvent = root.g()
            // Without a root.g() value, every element is set to Inactive. With a value whose B0 is
            // false, neither branch runs and only the steps after them follow.
            if (internalPointerEvent == null) {
                // Walk the hash set's control bytes; each full slot holds an element
                val elements = changedPointers.b
                val metadata = changedPointers.a
                // Each long in metadata packs eight control bytes; with fewer than two longs
                // nothing is walked.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slot = metadata[i]
                        // A byte sets its mask bit only with top bit 1 and lowest bit 0, so a
                        // group where all eight bytes do so holds no full slot.
                        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // count is 8 before lastIndex and 7 at it, since (0).inv() ushr 31 is
                            // 1.
                            val count = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until count) {
                                // A byte below 128 means a full slot at element index i*8 + j; for
                                // example, i 2 and j 5 give 21.
                                if ((slot and 0xffL) < 128L) {
                                    (elements[(i shl 3) + j] as m3.h_2).T(m3.e0_2.Inactive)
                                }
                                slot = slot shr 8
                            }
                            if (count != 8) break
                        }
                        if (i == lastIndex) break
                        i++
                    }
                }
            } else if (internalPointerEvent.B0) {
                if (pointerInputFilter.c(internalPointerEvent)) {
                    internalPointerEvent.S0()
                }
                val focusState = internalPointerEvent.R0()
                if (!internalPointerEvent.X.B0) {
                    e4.a_2.c("visitAncestors called on an unattached node")
                }
                var node: h3.p_2? = internalPointerEvent.X
                var layoutNode: h4.h0_2? = h4.l_2.t(internalPointerEvent)
                // focusCount counts the nodes met on the way up whose kindSet has bit 0x400.
                // Example: a member of changedPointers carrying that bit as the first counted node
                // sees count 1 and gets focusState. A later member carrying the bit sees count 2
                // and gets ActiveParent.
                var focusCount = 0
                while (layoutNode != null) {
                    // When r0 of the V0.g node has no bit of 0x1400, the nodes of this layout node
                    // are not walked.
                    if (((layoutNode.V0.g as h3.p_2).r0 and 0x1400) != 0) {
                        while (node != null) {
                            val kindSet = node.Z
                            if ((kindSet and 0x1400) != 0) {
                                if ((kindSet and 0x400) != 0) {
                                    focusCount++
                                }
                                if (node is m3.h_2 && changedPointers.c(node)) {
                                    if (focusCount <= 1) {
                                        node.T(focusState)
                                    } else {
                                        node.T(m3.e0_2.ActiveParent)
                                    }
                                    changedPointers.l(node)
                                }
                            }
                            node = node.s0
                        }
                    }
                    // The walk moves to layoutNode.v() and restarts at its V0.f node, ending once
                    // v() gives null.
                    layoutNode = layoutNode.v()
                    node = layoutNode?.V0?.f as x1_2?
                }
                // Whatever was not reached through the ancestors becomes inactive
                val elements = changedPointers.b
                val metadata = changedPointers.a
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slot = metadata[i]
                        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            val count = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until count) {
                                if ((slot and 0xffL) < 128L) {
                                    (elements[(i shl 3) + j] as m3.h_2).T(m3.e0_2.Inactive)
                                }
                                slot = slot shr 8
                            }
                            if (count != 8) break
                        }
                        if (i == lastIndex) break
                        i++
                    }
                }
            }
            // These steps run on every path, including when neither branch above ran, and the e
            // flag is cleared last.
            if (root.g() == null || root.c.R0() == m3.e0_2.Inactive) {
                root.d()
            }
            pointerInputFilter.b()
            changedPointers.b()
            pointerEvent.e = false
            Unit
        }
        4 -> {
            val sessionVm = receiver as dq.a_2
            val session = sessionVm.b
            o10.e0_2.B(session.f, null, null, `as`.a_2(session, null, 1), 3)
            Unit
        }
        5 -> {
            val threadName = Thread.currentThread().name
            h10.k.z(threadName, "Firebase Background Thread #", false)
        }
        6 -> {
            val threadName = Thread.currentThread().name
            h10.k.z(threadName, "Firebase Blocking Thread #", false)
        }
        // True when called off the main looper's thread.
        7 -> !Looper.getMainLooper().isCurrentThread
        // Cases 8 and 9 differ only in event type, the two ints and the log text.
        8 -> sendTypingEvent(
            receiver as qr.v_2,
            "typing.start",
            0,
            "[keystroke] rejected (typing indicators are disabled)",
            2,
        )
        9 -> sendTypingEvent(
            receiver as qr.v_2,
            "typing.stop",
            1,
            "[stopTyping] rejected (typing indicators are disabled)",
            0,
        )
        10 -> {
            val viewModel = receiver as wx.l_2
            o10.e0_2.B(androidx.lifecycle.w0_2.h(viewModel), null, null, wx.k(viewModel, null, 2), 3)
            Unit
        }
        else -> (receiver as a2.k).L()
    }

    /**
     * Builds one call and enqueues it. If the user's privacySettings.a.a is exactly false, a
     * VERBOSE log (when permitted) comes before an error call from bl.e_2. A null user or null
     * settings take the sending path, since null == false is false.
     */
    private fun sendTypingEvent(
        viewModel: qr.v_2,
        eventType: String,
        storageInt: Int,
        rejectedMessage: String,
        resultKind: Int,
    ): Any? {
        val client: u1_2 = viewModel.b
        val channelType: String = viewModel.f
        val channelId: String = viewModel.g
        val parentId: String? = viewModel.g()
        val userScope = client.k_2
        val user = client.y.e.value as User?
        val call: xs.d_2
        if (user?.privacySettings?.a?.a == false) {
            val logger = client.q()
            val validator = logger.c
            val tag = logger.a
            val priority = vs.e_2.VERBOSE
            if (validator.p(priority, tag)) {
                logger.b.a(priority, tag, rejectedMessage, null)
            }
            call = bl.e_2(userScope, ws.a_2("Typing indicators are disabled for the current user."))
        } else {
            // parent_id is set only for a non-null parentId. eventTime is read once, so all three
            // al steps share the same time.
            val extraData = if (parentId != null) mapOf("parent_id" to parentId) else emptyMap()
            val eventTime = client.s.invoke() as Date
            // client.b.y is the innermost call; xs.g_2.b, xs.g_2.a, client.z and xs.g_2.h each
            // take the previous result along with one more step.
            call = xs.g_2.h(
                client.z(
                    xs.g_2.a(
                        xs.g_2.b(
                            client.b.y(eventType, channelType, channelId, extraData),
                            userScope,
                            al.a1_2(client, channelType, channelId, extraData, eventTime, null, storageInt),
                        ),
                        userScope,
                        al.b1_2(client, channelType, channelId, extraData, eventTime, null, storageInt),
                    ),
                    client.F,
                    al.c1_2(channelType, channelId, extraData, eventTime, null, storageInt),
                ),
                userScope,
                al.o_2(resultKind, channelType, channelId, parentId),
            )
        }
        call.enqueue()
        return Unit
    }
}
