/*
 * Packs many small callbacks into one function object. The caller picks a branch with caseIndex
 * and passes up to three untyped arguments, and invoke() casts arg0, arg1 and arg2 to whatever
 * that branch needs before running it. The branches compute hash keys, launch coroutines on a
 * scope they are given, pass attachments, members and search text to callbacks, update Compose
 * state, open link previews, and choose between span styles. The instance only holds its four
 * vals. A caseIndex that does not fit the argument types fails with ClassCastException at the
 * first cast.
 */
package app.chat

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.chat.coroutine.SuspendBlock
import app.dispatch2.RunnableThunk
import io.getstream.chat.android.client.notifications.ChatPushDelegate
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.LinkPreview
import io.getstream.chat.android.models.Member
import io.getstream.chat.android.models.Message
import io.getstream.log.StreamLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref

/**
 * caseIndex selects the branch in invoke(), and any value outside 0..26 runs the final else
 * branch. The last constructor parameter is accepted and never read.
 */
class ChatActionFunction(
    val caseIndex: Int,
    val arg0: Any?,
    val arg1: Any?,
    val arg2: Any?,
    unused: Boolean,
) : () -> Any? {

    /**
     * Takes its arguments in the order arg1, arg2, arg0, caseIndex and reorders them for the
     * primary constructor, so call sites must follow this order.
     */
    constructor(arg1: Any?, arg2: Any?, arg0: Any?, caseIndex: Int) :
        this(caseIndex, arg0, arg1, arg2, false)

    /**
     * This overload is more specific when the third argument is statically String?, so such a call
     * binds here. Its positions then mean arg2, arg0, arg1 rather than arg1, arg2, arg0 as in the
     * overload above.
     */
    constructor(arg2: Any?, arg0: Any?, arg1: String?, caseIndex: Int) :
        this(caseIndex, arg0, arg1, arg2, false)

    /**
     * Every branch casts its arguments without checks, then returns either a computed value or
     * Unit.
     */
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                val cid = arg1 as String
                val parentMessageId = arg2 as String
                val message = arg0 as Message
                // Combines the three string hashes with a multiplier of 31, so equal (message id,
                // cid, parent id) triples always give equal keys. Int overflow wraps silently.
                // Example: hashes 1, 2 and 3 for message id, cid and parent id give 1 + ((2 +
                // 124551329) * 31 + 3) * 31.
                return message.id.hashCode() + ((cid.hashCode() + 124551329) * 31 + parentMessageId.hashCode()) * 31
            }

            1 -> {
                val pendingQueue = arg1 as b3.b_2
                val owner = arg2 as androidx.lifecycle.d1_2
                val token = arg0 as Ref.IntRef
                // pendingQueue.a() runs before the counter update, so it runs whether or not the
                // token matches.
                pendingQueue.a()
                val counter: AtomicInteger = owner.r0
                val expected = token.element
                var i: Int
                // Retries compareAndSet until the value read is still current, so concurrent
                // updates are not lost. With a mismatched token it writes back the same value and
                // the count is unchanged. Example: expected 2 and counter (2 shl 27) or 5 leaves
                // (2 shl 27) or 4.
                do {
                    i = counter.get()
                    // Bits 27..30 hold the owner token; only a matching owner decrements the count.
                } while (!counter.compareAndSet(i, if ((i ushr 27 and 0xf) == expected) i - 1 else i))
                return Unit
            }

            2 -> {
                val scope = arg2 as CoroutineScope
                val viewState = arg0 as l2.b7_2
                val cid = arg1 as String
                // launch returns at once, so ChatSuspendTask2 for viewState and cid may still be
                // running when invoke() returns.
                scope.launch(block = ChatSuspendTask2(viewState, cid, null, 7))
                return Unit
            }

            3 -> {
                val onAttachmentsChange = arg1 as (Attachment) -> Unit
                val attachment = arg2 as Attachment
                val onDismiss = arg0 as () -> Any?
                onAttachmentsChange.invoke(attachment)
                // The attachment callback always runs before onDismiss, and a throwing callback
                // skips onDismiss.
                onDismiss.invoke()
                return Unit
            }

            4 -> {
                val totalMessagesMap = arg1 as ChatPushDelegate
                val finalMessagesMap = arg2 as Map<*, *>
                val payload = arg0 as Map<*, *>
                // Returns the result of ChatPushDelegate.a for the delegate and both maps
                // unchanged.
                return ChatPushDelegate.a(totalMessagesMap, finalMessagesMap, payload)
            }

            5 -> {
                val q = arg1 as String
                val focusHandle = arg2 as m3.n_2
                val query = arg0 as MutableState<String>
                // query takes q before the focus-handle call, so anything reading query.value
                // during that call already sees the new text.
                query.value = q
                m3.n_2.a(focusHandle)
                return Unit
            }

            6 -> {
                val onSearchQueryChange = arg1 as (String) -> Unit
                val focusHandle = arg2 as m3.n_2
                val query = arg0 as MutableState<String>
                // Passes the text already held in query instead of a new value, then makes the
                // same focus-handle call as case 5.
                onSearchQueryChange.invoke(query.value)
                m3.n_2.a(focusHandle)
                return Unit
            }

            7 -> {
                val onLoadMore = arg1 as (or.r_2) -> Unit
                val mute = arg2 as Member
                val onDismiss = arg0 as () -> Any?
                val userId = mute.userId
                // Only the member's userId is wrapped for the callback, and onDismiss runs after
                // it.
                onLoadMore.invoke(or.r_2(userId))
                onDismiss.invoke()
                return Unit
            }

            8 -> {
                val q = arg1 as g1.c0_2
                val item = arg2 as g1.c4_2
                val animationState = arg0 as g1.y_2
                // Works from the end of the queue. Each pass looks at the last request and stops
                // if its bounds are non-null and N0 rejects them. Otherwise it removes that
                // request and completes it.
                val queue = q.H0

                while (true) {
                    val requests = queue.a
                    var size = requests.Z
                    if (size == 0) {
                        break
                    }
                    if (size == 0) {
                        throw NoSuchElementException("MutableVector is empty.")
                    }
                    // A request whose bounds are null is handled like one that passes N0: it is
                    // removed and completed too.
                    size--
                    val bounds = (requests.X[size] as g1.b0_2).a.invoke() as n3.d_2?
                    if (bounds != null && !g1.c0_2.N0(q, bounds, 0L, 0L, 3)) {
                        break
                    }
                    // m removes the last element, which is the entry just inspected, and b.c(Unit)
                    // is then called on it.
                    val current = queue.a
                    (current.m(current.Z - 1) as g1.b0_2).b.c(Unit)
                }

                // I0 is cleared only when the focused bounds exist and pass N0, so otherwise it
                // stays set.
                if (q.I0) {
                    val focusedBounds = q.G0.invoke() as n3.d_2?
                    if (focusedBounds != null && g1.c0_2.N0(q, focusedBounds, 0L, 0L, 3)) {
                        q.I0 = false
                    }
                }

                // item.e is set only after the queue loop has stopped.
                item.e = g1.c0_2.M0(q, animationState, 0L)
                return Unit
            }

            9 -> {
                val eventsFlow = arg0 as gl.f_2
                val messageId = arg1 as String
                val parentId = arg2 as String
                // eventsFlow.i receives messageId, parentId, eventsFlow.V() and dy.v_2.X, and its
                // result is passed through xs.g_2.i.
                val stopWatching = eventsFlow.i.stopWatching(messageId, parentId, eventsFlow.V(), dy.v_2.X)
                return xs.g_2.i(stopWatching)
            }

            10 -> {
                val showSearch = arg1 as String
                val selectedMessages = arg2 as List<*>
                val results = arg0 as List<*>
                // True only when results is empty and either J(showSearch) is false or
                // selectedMessages is non-empty. Example: J true with no selected messages gives
                // false whatever results holds.
                return (!h10.k.J(showSearch) || !selectedMessages.isEmpty()) && results.isEmpty()
            }

            11 -> {
                val onDismissRequest = arg1 as (Any?) -> Unit
                val selectedContent = arg2 as State<*>
                val isShown = arg0 as MutableState<Boolean>
                // isShown is set to false only after the callback returns, so a throwing callback
                // leaves it true.
                onDismissRequest.invoke((selectedContent.value as x4.x_2).a.Y)
                isShown.value = false
                return Unit
            }

            12 -> {
                val expandSheet = arg1 as l2.o6_2
                val scope = arg2 as CoroutineScope
                val sheetState = arg0 as l2.o6_2
                // Launches only when the predicate stored at expandSheet.d.d accepts Expanded, and
                // the branch returns true either way.
                if ((expandSheet.d.d as (l2.p6_2) -> Boolean).invoke(l2.p6_2.Expanded)) {
                    scope.launch(block = l2.a3_2(sheetState, null, 6))
                }
                return true
            }

            13 -> {
                val filteredList = arg1 as (Any?, Any?) -> Any?
                val metaDataSet = arg2 as r10.g1_2
                val otherSet = arg0 as r10.g1_2
                // Reads both current values at call time and returns the function's result as it
                // is.
                return filteredList.invoke(metaDataSet.value, otherSet.value)
            }

            14 -> {
                val filtered = arg1 as t2.e0_2
                val owner = arg2 as m1.y_2
                val action = arg0 as m1.d_2
                val enabledTools = filtered.value as m1.i_2
                val value = owner.e.f.value as xy.g_2
                // The value from c8.f1_2 is built from the owner's current value and enabledTools,
                // and is handed to m1.j together with them.
                val isAllowed = c8.f1_2(value, enabledTools)
                return m1.j(owner, enabledTools, action, isAllowed)
            }

            15 -> {
                val message = arg0 as Message
                val filteredMessage = arg1 as w3.a_2
                val currentInteraction = arg2 as (Message) -> Unit
                val isModerationEnabled = mn.a_2.b(message)
                val isMessageFlagged = gf.s9.e(message)
                // Runs only when both checks are false, and filteredMessage.a(0) is called before
                // the interaction.
                if (!isModerationEnabled && !isMessageFlagged) {
                    filteredMessage.a(0)
                    currentInteraction.invoke(message)
                }
                return Unit
            }

            16 -> {
                val thunk = arg1 as (RunnableThunk) -> Unit
                val scope = arg2 as CoroutineScope
                val owner = arg0 as m1.y_2
                // The RunnableThunk is built from scope and owner and handed to thunk instead of
                // being run here.
                thunk.invoke(RunnableThunk(9, scope, owner))
                return Unit
            }

            17 -> {
                val crop = arg0 as nk.a_2
                val localeProvider = arg1 as Context
                val colorResources = arg2 as ok.e_2
                val appContext = localeProvider.applicationContext
                val resources = colorResources.a
                // ok.c_2 receives the application context of the passed Context, not the Context
                // itself.
                return ok.c_2(appContext, resources, crop)
            }

            18 -> {
                val map = arg0 as n2.j1_2
                var source: List<*> = arg1 as List<*>
                val suggestionSource = arg2 as n2.x0_2
                // p2.d_2 takes the arguments as source, suggestionSource, map.
                return p2.d_2(source, suggestionSource, map)
            }

            19 -> {
                val responder = arg1 as q1.g_2
                // When M0 returns null, the branch returns null as well.
                val requestRect = q1.g_2.M0(responder, arg2 as h4.d1_2, arg0 as b4.d_2)
                var result: n3.d_2? = null
                if (requestRect != null) {
                    val scrollNode = responder.C0
                    // When J0 equals 0L, the message about parents not yet being placed goes to
                    // j1.a_2.c.
                    if (f5.l_2.b(scrollNode.J0, 0L)) {
                        j1.a_2.c("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    // Flipping the sign bits of both packed coordinates negates the offset.
                    result = requestRect.j(scrollNode.P0(requestRect, scrollNode.J0, 0L) xor -0x7fffffff80000000L)
                }
                return result
            }

            20 -> {
                val shimmerEffectType = arg2 as LinkPreview
                val context = arg0 as Context
                val errorMessage = arg1 as String
                try {
                    // titleLink takes priority over ogUrl. If both are null, checkNotNull throws
                    // IllegalStateException, which the catch below does not handle, so it reaches
                    // the caller.
                    val previewUrl = shimmerEffectType.attachment.titleLink ?: shimmerEffectType.attachment.ogUrl
                    checkNotNull(previewUrl) { "Missing preview URL." }
                    // previewUrl passes through gf.u7_2.a before Uri.parse.
                    context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(gf.u7_2.a(previewUrl))
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    // Only ActivityNotFoundException is caught here. It is logged, and the
                    // caller's errorMessage is shown as a long toast.
                    StreamLog.e("ComposerLinkPreview", e) { "[onLinkPreviewClick] failed: $e" }
                    Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
                }
                return Unit
            }

            21 -> {
                val appScopeLauncher = arg1 as CoroutineScope
                val mentionSuggestions = arg2 as MutableState<Any?>
                val controller = arg0 as p2.d_2
                // Suggestions are cleared before the launch, so they are null while p2.f_2 runs
                // for controller.
                mentionSuggestions.value = null
                appScopeLauncher.launch(block = p2.f_2(controller, null, 1))
                return Unit
            }

            22 -> {
                val messageComposerState = arg1 as l2.b9_2
                val headersScrollState = arg2 as CoroutineScope
                val isShown = arg0 as MutableState<Boolean>
                // Launches Navigator and hides only when b() holds. isShown turns false right
                // away, without waiting for the launched work.
                if (messageComposerState.b()) {
                    headersScrollState.launch(block = Navigator(messageComposerState, null, 20))
                    isShown.value = false
                }
                return Unit
            }

            23 -> {
                val receivers = arg1 as CoroutineScope
                val scrollState = arg2 as p1.z_2
                // onScrolled is handed to SuspendBlock and is not invoked here.
                val onScrolled = arg0 as () -> Any?
                receivers.launch(block = SuspendBlock(scrollState, onScrolled, null, 2))
                return Unit
            }

            24 -> {
                val root = arg1 as t2.a_2?
                val buffer = arg2 as t2.i2
                val lineTracker = arg0 as u2.k0_2
                // With a null root the buffer.a adjustment is skipped, and group is read from the
                // current buffer.t.
                if (root != null) buffer.a(buffer.c(root) - buffer.t)
                var group: List<*> = gf.r_2.a(buffer, null, buffer.t, null)
                val lastLine = dy.p_2.R(group) as g3.c_2?
                val lineNumber = lastLine?.b
                val upcomingNodes = lineTracker.c(lineNumber)
                var subTree = upcomingNodes
                // The rebuild happens only when lineNumber is non-null and upcomingNodes is
                // non-empty. The node from G keeps its a, takes null and lineNumber, and is joined
                // by X with C(1, subTree); otherwise upcomingNodes is appended unchanged.
                if (lineNumber != null && !subTree.isEmpty()) {
                    val newParentNode = dy.p_2.G(subTree) as g3.c_2
                    val remaining = dy.p_2.C(1, subTree)

                    subTree = dy.p_2.X(
                        dy.q_2.j(g3.c_2(newParentNode.a, null, lineNumber)),
                        remaining
                    )
                }
                group = dy.p_2.X(group, subTree)
                val tree = g3.a_2(group)
                return tree
            }

            25 -> {
                val outputRow = arg1 as s20.g_2
                val weights = arg2 as s20.n_2
                val source = arg0 as s20.a_2
                // A null b throws NullPointerException before weights are read.
                val mapper = outputRow.b!!
                val snapshot = weights.a()
                return mapper.a(source.h.d, snapshot)
            }

            26 -> {
                val isClickable = arg1 as () -> Any?
                val otherSpanStyle = arg2 as s4.n0_2
                val baseSpanStyle = arg0 as s4.n0_2
                // isClickable is asked again on every call, and a non-Boolean result throws
                // ClassCastException.
                return if (!(isClickable.invoke() as Boolean)) baseSpanStyle else otherSpanStyle
            }

            else -> {
                // Reached for caseIndex 27 and for any other unlisted value, including negatives.
                val normalizedSpanStyle = arg1 as s4.n0_2
                val autoSize = arg2 as State<Boolean>
                val fallbackSpanStyle = arg0 as State<s4.n0_2>

                // normalizedSpanStyle is used only while autoSize is true; otherwise the fallback
                // state's current value is returned.
                return if (!autoSize.value) {
                    fallbackSpanStyle.value
                } else {
                    normalizedSpanStyle
                }
            }
        }
    }
}
