/*
 * Dispatches a bound function reference that takes one argument. invoke casts receiver and p1 to
 * the types needed by the case that caseIndex picks, then calls into receiver or a private helper.
 * The helpers handle gallery clicks, toggling a voted item in a list, online changes of a message
 * input, and member view events. Three retry loops each rewrite one field of an hp.m_2 state. Most
 * cases read receiver, so a receiver of another type makes the cast throw ClassCastException.
 */
package app.chat.ui2

import android.app.DownloadManager
import io.getstream.chat.android.client.api2.model.response.ChannelResponse
import io.getstream.chat.android.compose.ui.attachments.preview.MediaGalleryPreviewActivity
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.Message
import java.util.Date
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound function reference with one argument; [caseIndex] selects the referenced member. */
class ReferenceFunction1(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val caseIndex: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when (caseIndex) {
            0 -> itemClicked(p1 as Attachment)
            1 -> restartAttachmentJob(p1 as Attachment)
            2 -> (receiver as bs.g_2).a(p1 as Attachment)
            3 -> {
                (receiver as DownloadRequestHandler).submit(p1 as DownloadManager.Request)
                Unit
            }
            4 -> {
                val bitSetIterator = receiver as d20.r_2
                bitSetIterator.a(p1) as c20.a_2?
            }
            5 -> {
                val bitSetIterator = receiver as d20.r_2
                bitSetIterator.a.get(p1)
            }
            6 -> {
                val itemsWithSectionHeaders = receiver as d20.q_2
                itemsWithSectionHeaders.test(p1)
            }
            // Case 7 returns true for any argument and never reads receiver.
            7 -> true
            8 -> { throw NullPointerException() }
            9, 10 -> {
                val bitSetIterator = receiver as d20.r_2
                bitSetIterator.a(p1) as Int?
            }
            // p1 is cast to String first, so a non-String argument throws before any lookup.
            11, 13, 14 -> {
                p1 as String
                (receiver as Array<*>).contains(p1)
            }
            12 -> {
                p1 as String
                (receiver as Set<*>).contains(p1)
            }
            15 -> {
                onOnlineChanged(p1 as Boolean)
            }
            16 -> onFreeFormQuestionVoted(p1 as vn.a_2)
            17 -> {
                p1 as Message
                val customDateTime = receiver as er.e_2
                val timestampLimit: Date? = customDateTime.K
                // A null limit accepts any message, and the || keeps xl.a_2.e from ever receiving
                // a null date.
                timestampLimit == null || xl.a_2.e(p1, timestampLimit)
            }
            18, 19 -> {
                p1 as or.w_2
                val formMessageListComponentViewModel = receiver as zp.b_2
                formMessageListComponentViewModel.e(p1)
                Unit
            }
            20 -> onMemberViewEvent(p1 as or.f_2)
            21, 22, 23, 24 -> {
                p1 as ChannelResponse
                (receiver as gl.f_2).U(p1)
            }
            25 -> {
                setLoginIdentifier(receiver as hp.l_2, p1 as String)
            }
            26 -> setSelectedChoices(receiver as hp.l_2, p1 as List<*>)
            27 -> setSelectedChoicePositions(receiver as hp.l_2, p1 as List<*>)
            28 -> {
                val formUiState = receiver as io.ktor.utils.io.m0
                formUiState.f(p1 as gy.c_2)
            }
            else -> {
                val formUiState = receiver as io.ktor.utils.io.m0
                formUiState.f(p1 as gy.c_2)
            }
        }

    /**
     * If B().l holds true, the click only calls k(null) on P0 when present and resets the flag,
     * and no task is created. Otherwise AttachmentTask gets last argument 0 for large files and 1
     * for smaller ones.
     */
    private fun itemClicked(attachment: Attachment): Unit {
        val activity = receiver as MediaGalleryPreviewActivity
        if (activity.B().l.value as Boolean) {
            activity.P0?.k(null)
            activity.B().l.value = false
        } else {
            // Files of 10 MiB or more take the other path and are not tracked as the current job
            if (attachment.fileSize >= 10485760L) {
                // Example: a 12 MiB file (12582912 bytes) lands here, and P0 keeps its earlier
                // value.
                o10.e0_2.B(androidx.lifecycle.w0_2.f(activity), null, null, AttachmentTask(activity, attachment, null, 0), 3)
            } else {
                activity.P0 = o10.e0_2.B(androidx.lifecycle.w0_2.f(activity), null, null, AttachmentTask(activity, attachment, null, 1), 3)
            }
        }
    }

    /**
     * Ignores file size and the B().l flag: it always builds the task with 1 and stores the result
     * in P0.
     */
    private fun restartAttachmentJob(attachment: Attachment): Unit {
        val activity = receiver as MediaGalleryPreviewActivity
        activity.P0 = o10.e0_2.B(androidx.lifecycle.w0_2.f(activity), null, null, AttachmentTask(activity, attachment, null, 1), 3)
    }

    /**
     * Swaps the element equal to p1 for a copy with b inverted, at the same position; only the
     * first match changes. p1 must be in g's list, or indexOf gives -1 and values[-1] throws.
     * Example: [(x,false),(y,true)] with p1 (y,true) gives [(x,false),(y,false)].
     */
    @Suppress("UNCHECKED_CAST")
    private fun onFreeFormQuestionVoted(p1: vn.a_2): Unit {
        val viewModel = receiver as cq.d_2
        val itemsState = viewModel.g
        val values = itemsState.value as List<vn.a_2>
        val indexOf = values.indexOf(p1)
        val mutableList = values.toMutableList()
        val item = values[indexOf]
        val isSelected = !mutableList[indexOf].b
        val updated = vn.a_2(item.a, isSelected)
        mutableList.removeAt(indexOf)
        mutableList.add(indexOf, updated)
        // The new list goes to f or e depending on the value of viewModel.f(), and always to g.
        if (viewModel.f() == vn.d_2.b) {
            viewModel.f.value = mutableList
        } else if (viewModel.f() == vn.e_2.b) {
            viewModel.e.value = mutableList
        }
        itemsState.value = mutableList
    }

    /**
     * When offline with E0 set, each value in interactions, then T0, goes into an e1.f_2 task.
     * Whether E0 is set or not, interactions.a(), clearing T0 and X0() follow.
     */
    private fun onOnlineChanged(isOnline: Boolean): Unit {
        val messageInput = receiver as e1.h_2
        val interactions = messageInput.R0
        if (isOnline) {
            messageInput.W0()
        } else {
            val typingUpdatesJob = messageInput.E0
            if (typingUpdatesJob != null) {
                // Walk the hash map's control bytes; each full slot holds a value
                val values = interactions.c
                val metadata = interactions.a
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slot = metadata[i]
                        // A byte sets its mask bit only when its top bit is 1 and its lowest bit
                        // is 0. A group where all eight bytes do so holds no full slot and is
                        // skipped.
                        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // count is 8 for groups before lastIndex and 7 at lastIndex: there
                            // (0).inv() is -1, and -1 ushr 31 is 1.
                            val count = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until count) {
                                // A byte below 128 marks a full slot whose value is values[i*8 +
                                // j]; for example, i 1 and j 3 read index 11.
                                if ((slot and 0xffL) < 128L) {
                                    val mentionQuery = values[(i shl 3) + j] as i1.m_2
                                    o10.e0_2.B(messageInput.A0(), null, null, e1.f_2(messageInput, mentionQuery, null, 0), 3)
                                }
                                slot = slot shr 8
                            }
                            if (count != 8) break
                        }
                        if (i == lastIndex) break
                        i++
                    }
                }
                val mentionQuery2 = messageInput.T0
                if (mentionQuery2 != null) {
                    o10.e0_2.B(messageInput.A0(), null, null, e1.f_2(messageInput, mentionQuery2, null, 1), 3)
                }
            }
            interactions.a()
            messageInput.T0 = null
            messageInput.X0()
        }
    }

    /**
     * The log string is built only if validator.p allows DEBUG for the tag. or.b_2 and or.d_2 pass
     * new states to replyStateLogicHandler.q. or.e_2 throws NullPointerException, and any other
     * type throws a20.a_2(0).
     */
    private fun onMemberViewEvent(event: or.f_2): Unit {
        val viewModel = receiver as zp.b_2
        val stateProvider = viewModel.d.value as or.d0_2
        val replyStateLogicHandler = stateProvider.i
        val logicHandler = stateProvider.a()
        val validator = logicHandler.c
        val priority = vs.e_2.DEBUG
        val tag = logicHandler.a
        if (validator.p(priority, tag)) {
            logicHandler.b.a(priority, tag, "[onMemberViewEvent] event: $event", null)
        }
        if (event is or.c_2) {
            // The member id is always null here, so this fails the non-null parameter check
            throw NullPointerException("memberId")
        } else if (event is or.b_2) {
            replyStateLogicHandler.q(or.g0_2(null))
        } else {
            if (event is or.e_2) throw NullPointerException()
            if (event !is or.d_2) throw a20.a_2(0)
            replyStateLogicHandler.q(or.b1_2(null))
        }
    }

    /**
     * Loops until state.i returns true. Each round reads state.value afresh and passes it, with a
     * hp.m_2.a copy carrying p1 in the first slot, to state.i.
     */
    private fun setLoginIdentifier(p0: hp.l_2, p1: String): Unit {
        val state = p0.c
        do {
            val current = state.value
        } while (!state.i(current, hp.m_2.a(current as hp.m_2, p1, null, null, false, false, false, 62)))
    }

    /**
     * Same loop as setLoginIdentifier, with p1 in the second slot.
     */
    private fun setSelectedChoices(p0: hp.l_2, p1: List<*>): Unit {
        val state = p0.c
        do {
            val current = state.value
        } while (!state.i(current, hp.m_2.a(current as hp.m_2, null, p1, null, false, false, false, 61)))
    }

    /**
     * Same loop, with p1 in the third slot.
     */
    private fun setSelectedChoicePositions(p0: hp.l_2, p1: List<*>): Unit {
        val state = p0.c
        do {
            val current = state.value
        } while (!state.i(current, hp.m_2.a(current as hp.m_2, null, null, p1, false, false, false, 59)))
    }
}
