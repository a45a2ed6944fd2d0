/*
 * Picks one of four composable bodies by kind and runs it through one function object whose seven
 * untyped slots are cast to the types that body needs. Kind 0 builds a list of media-gallery
 * preview actions for the attachment at the current position and passes it to the slot5 callback.
 * Kind 1 builds cached callbacks and passes them, with slot values, into mp.e0_2.t. Kind 2 emits a
 * layout node with an optional status block and a p7_2.a surface. Any other kind sizes FrameLayout
 * parameters from constraints and forwards the slots to d6.a_2.b. Every body returns Unit, and the
 * slot order must match the casts of the chosen kind.
 */
package app.chat.ui2

import android.widget.FrameLayout
import be.facq.pro.R
import app.chat.ui2.m_2
import app.chat.ui2.n0_2
import app.chat4.sb_2
import app.chat4.tb_2
import app.chat4.te_2
import app.chat.support.q9_2
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.ConnectionState
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.ReactionSorting
import io.getstream.chat.android.models.User
import k1.y1_2
import app.coroutines2.p7_2
import t2.r2_2

/** Content lambdas. */
class ChatPanelContent(
    val slot0: Any?,
    val slot1: Any?,
    val slot2: Any?,
    val slot3: Any?,
    val slot4: Any?,
    val slot5: Any?,
    val slot6: Any?,
    val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * The suppression covers the casts to List<vn.a_2> and to function types, whose type arguments
     * are not checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Every kind outside 0, 1 and 2 falls to the else branch, so kind 3 and kind 42 behave the
        // same.
        when (kind) {
            0 -> {
                val composer = composerArg as t2.q_2
                val attachmentsDelegate = slot6 as r2_2
                val size = (attachmentsDelegate.value as List<*>).size
                val halderNew = slot0 as p1.z_2
                // Bounds check: with three attachments, positions 0 to 2 render, while position 3
                // or -1 skips all work and the call only returns Unit.
                val position = (halderNew.d.c as t2.c1_2).j()
                if (position >= 0 && position < size) {
                    val attachment =
                        (attachmentsDelegate.value as List<*>)[(halderNew.d.c as t2.c1_2).j()] as Attachment
                    val localUser = slot1 as User?
                    val localMessage = slot2 as Message
                    val localConnectionState = slot3 as ConnectionState
                    val localConfig = (slot4 as m_2).s0
                    // Each b0 call in this body is matched by a later q(false). The q(false) at
                    // 128 closes this first one, and the pairs in between wrap each optional
                    // action, so the calls stay balanced whether or not a condition holds.
                    composer.b0(-1865756646)
                    // Only the Connected state counts here; any other ConnectionState turns the
                    // save and delete entries' last argument to false and gives them the d colour.
                    val connectionEstablished = localConnectionState is ConnectionState.Connected
                    // Actions are appended in a fixed order: reply, show in chat, save, delete.
                    // Each is added only when its flag allows, so with every flag off the list
                    // stays empty.
                    val shareActions = mutableListOf<Any?>()
                    composer.b0(1308554130)
                    // Reply and show-in-chat pass true as the last argument whatever the
                    // connection state, and they use the a colour for both text and icon.
                    if (localConfig.Y) {
                        val colorsLocal = pp.i_2.a
                        shareActions.add(
                            sn.d_2(
                                tb_2.d(R.string.stream_compose_media_gallery_preview_reply, composer),
                                (composer.j(colorsLocal) as pp.e0_2).a,
                                sb_2.a(R.drawable.stream_compose_ic_reply, 0, composer),
                                (composer.j(colorsLocal) as pp.e0_2).a,
                                sn.g_2(localMessage),
                                true,
                            ),
                        )
                    }
                    composer.q(false)
                    composer.b0(1308569802)
                    if (localConfig.X) {
                        val colorsLocal = pp.i_2.a
                        shareActions.add(
                            sn.d_2(
                                tb_2.d(R.string.stream_compose_media_gallery_preview_show_in_chat, composer),
                                (composer.j(colorsLocal) as pp.e0_2).a,
                                sb_2.a(R.drawable.stream_compose_ic_show_in_chat, 0, composer),
                                (composer.j(colorsLocal) as pp.e0_2).a,
                                sn.i_2(localMessage),
                                true,
                            ),
                        )
                    }
                    composer.q(false)
                    composer.b0(1308586263)
                    if (localConfig.Z) {
                        val saveColor: Long
                        // Each branch has its own b0 key, and the single q(false) after the if
                        // closes whichever branch ran.
                        if (connectionEstablished) {
                            composer.b0(1308588510)
                            saveColor = (composer.j(pp.i_2.a) as pp.e0_2).a
                        } else {
                            composer.b0(1308589750)
                            saveColor = (composer.j(pp.i_2.a) as pp.e0_2).d
                        }
                        composer.q(false)
                        shareActions.add(
                            sn.d_2(
                                tb_2.d(R.string.stream_compose_media_gallery_preview_save_image, composer),
                                saveColor,
                                sb_2.a(R.drawable.stream_compose_ic_download, 0, composer),
                                saveColor,
                                sn.h_2(localMessage),
                                connectionEstablished,
                            ),
                        )
                    }
                    composer.q(false)
                    // Delete needs flag r0 and a message author id equal to the local user id.
                    // With a null local user the right side is null, so the comparison fails and
                    // the action is left out.
                    if (localConfig.r0 &&
                        localMessage.user.id == localUser?.id
                    ) {
                        val deleteColor: Long
                        if (connectionEstablished) {
                            composer.b0(1308607481)
                            deleteColor = (composer.j(pp.i_2.a) as pp.e0_2).m
                        } else {
                            composer.b0(1308608566)
                            deleteColor = (composer.j(pp.i_2.a) as pp.e0_2).d
                        }
                        composer.q(false)
                        shareActions.add(
                            sn.d_2(
                                tb_2.d(R.string.stream_compose_media_gallery_preview_delete, composer),
                                deleteColor,
                                sb_2.a(R.drawable.stream_compose_ic_delete, 0, composer),
                                deleteColor,
                                sn.a_2(localMessage),
                                connectionEstablished,
                            ),
                        )
                    }
                    composer.q(false)
                    // Called with the attachment, the assembled list (which may be empty), the
                    // composer and 0.
                    val galleryShareAction = slot5 as (Any?, Any?, Any?, Any?) -> Any?
                    galleryShareAction.invoke(attachment, shareActions, composer, 0)
                }
                return Unit
            }
            1 -> {
                val paddingValues = receiver as k1.j1_2
                val composer = composerArg as t2.q_2
                val changed = (changedArg as Number).toInt()
                val controllerHolder = slot0 as cq.l_2
                val flagsHelper = slot1 as cq.h_2
                // If bits 1 and 2 of changed are both clear, they are derived here: 4 when f
                // reports paddingValues as changed, otherwise 2. For example, changed 0 with an
                // unchanged padding gives 2.
                val changedFlags =
                    if ((changed and 6) == 0) changed or (if (composer.f(paddingValues)) 4 else 2) else changed
                // V() replaces the body only when C() holds and the masked flags equal 18, that
                // is, bits 1 and 4 set and bit 0 clear. Changed 16 with an unchanged padding
                // becomes 16 or 2 = 18 and can skip.
                if ((changedFlags and 0x13) == 18 && composer.C()) {
                    composer.V()
                } else {
                    val listStateHolder = controllerHolder.d
                    val modifier =
                        k1.d_2.u(y1_2.b(i4.j0_2.s(h3.n_2.X, "Stream_MessagesList"), 1.0f), paddingValues)
                    val highlightedId = (listStateHolder.value as ns.t_2).h
                    composer.b0(1599581012)
                    val defaultBehaviour = mp.g0_2.g
                    // b is called with 0, 0 on every pass. When a highlighted id is present, a
                    // second call with 3 replaces that result, so in that case both calls run.
                    var scrollBehaviour = q9_2.b(defaultBehaviour, composer, 0, 0)
                    if (highlightedId != null) {
                        scrollBehaviour = q9_2.b(defaultBehaviour, composer, 0, 3)
                    }
                    composer.q(false)
                    composer.b0(1147636030)
                    // Each callback is taken from N() and reused unless an input is reported as
                    // changed or the stored value is the sentinel t2.m_2.a. In either of those
                    // cases a new lambda is built and stored with m0.
                    val firstChanged = composer.f(flagsHelper) or composer.f(controllerHolder)
                    var firstCached = composer.N()
                    val empty = t2.m_2.a
                    if (firstChanged || firstCached === empty) {
                        // This overload takes flagsHelper first plus 0, unlike the two-argument
                        // call at 170, which puts controllerHolder first.
                        firstCached = dp.n_2(flagsHelper, controllerHolder, 0)
                        composer.m0(firstCached)
                    }
                    val onThreadClick = firstCached as (Any?) -> Any?
                    composer.q(false)
                    composer.b0(1147656846)
                    val secondChanged = composer.f(controllerHolder) or composer.f(flagsHelper)
                    var secondCached = composer.N()
                    if (secondChanged || secondCached === empty) {
                        secondCached = dp.n_2(controllerHolder, flagsHelper)
                        composer.m0(secondCached)
                    }
                    val onMessageAction = secondCached as (Any?) -> Any?
                    composer.q(false)
                    val reactionSorting = slot2 as ReactionSorting
                    val listOptions = slot3 as to.a_2
                    val contentPadding = slot4 as k1.i_2
                    val messageListViewModel = slot5 as mp.e0_2
                    val messageContent = slot6 as (Any?) -> Any?
                    composer.b0(1147651796)
                    // Unlike the two checks above, this one uses h rather than f on flagsHelper.
                    val thirdChanged = composer.h(flagsHelper)
                    var thirdCached = composer.N()
                    if (thirdChanged || thirdCached === empty) {
                        thirdCached = dp.e_2(flagsHelper, 2)
                        composer.m0(thirdCached)
                    }
                    val onItemAction = thirdCached as (Any?) -> Any?
                    composer.q(false)
                    // Arguments are positional and the nulls fill parameters not set here, so
                    // adding or dropping one shifts every value after it.
                    mp.e0_2.t(
                        controllerHolder, reactionSorting, modifier, null, listOptions, scrollBehaviour,
                        contentPadding, null, messageListViewModel, onThreadClick, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, messageContent,
                        onItemAction, onMessageAction, null, null, null, null, null, null, null, null,
                        composer, 0,
                    )
                }
                return Unit
            }
            2 -> {
                val composer = composerArg as t2.q_2
                val changed = (changedArg as Number).toInt()
                // Mask 0x11 tests bits 0 and 4: changed 16 (bit 4 only) with C() true skips, while
                // 17 or 0 runs the body.
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.V()
                } else {
                    val chatViewModel = slot0 as cq.d_2
                    val messages = slot1 as ArrayList<*>
                    val onUserMessageClick = slot2 as (Any?, Any?) -> Any?
                    val listState = slot3 as t2.c1_2
                    val clickPos = slot4 as o3.q0_2
                    val onProfileClick = slot5 as () -> Any?
                    val onChannelMenuClick = slot6 as (Any?) -> Any?
                    val columnMeasurePolicy = k1.w_2.a(k1.j.c, h3.d_2.A0, composer, 0)
                    val compositeKeyHash = t2.h_2.v(composer)
                    val localMap = composer.l()
                    val modifierCompanion = h3.n_2.X
                    val columnModifier = h3.a_2.c(modifierCompanion, composer)
                    val nodeFactory = h4.g_2.b
                    // Node setup runs in this order: f0, then k with nodeFactory when S is true or
                    // p0 otherwise, then I() for measure policy, local map, key hash and modifier.
                    // The q(true) at 276 ends the sequence.
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    t2.h_2.I(columnMeasurePolicy, h4.g_2.f, composer)
                    t2.h_2.I(localMap, h4.g_2.e, composer)
                    val setCompositeKeyHash = h4.g_2.g
                    // The key hash is written only when S is true or the value from N() differs
                    // from it.
                    if (composer.S || composer.N() != compositeKeyHash) {
                        d2.m_2.w(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    t2.h_2.I(columnModifier, h4.g_2.d, composer)
                    composer.b0(743045449)
                    // The status block is composed only when f().a is false; the same flag later
                    // swaps clickPos for s1.e_2.a(0).
                    if (!chatViewModel.f().a) {
                        // True if any entry has b set. For example, entries with b false and b
                        // true give true, and an empty list gives false.
                        val loading = (chatViewModel.g.value as List<vn.a_2>).any { it.b }
                        val activeVariants = listState.j()
                        val channelId = chatViewModel.c.value as Channel?
                        composer.b0(743058544)
                        val selectChanged =
                            composer.f(onUserMessageClick) or composer.f(listState) or composer.h(chatViewModel)
                        var selectCached = composer.N()
                        val empty = t2.m_2.a
                        // The n0_2 lambda is rebuilt when the click handler, the list state or the
                        // view model is reported as changed; the cancel lambda below depends on
                        // the view model alone.
                        if (selectChanged || selectCached === empty) {
                            selectCached = n0_2(onUserMessageClick, chatViewModel, listState, 7)
                            composer.m0(selectCached)
                        }
                        val onRetry = selectCached as (Any?, Any?) -> Any?
                        composer.q(false)
                        composer.b0(743069588)
                        val cancelChanged = composer.h(chatViewModel)
                        var cancelCached = composer.N()
                        if (cancelChanged || cancelCached === empty) {
                            cancelCached = dp.c_2(chatViewModel, 2)
                            composer.m0(cancelCached)
                        }
                        val onCancel = cancelCached as () -> Any?
                        composer.q(false)
                        te_2.a(loading, messages, activeVariants, channelId, onRetry, onCancel, composer, 0)
                    }
                    composer.q(false)
                    // The content lambda passed last captures the list state, the messages, the
                    // view model and both click handlers, so it reads the same values as the
                    // status block above.
                    p7_2.a(
                        y1_2.b(modifierCompanion, 1.0f),
                        if (chatViewModel.f().a) s1.e_2.a(0) else clickPos,
                        (composer.j(pp.i_2.P) as pp.a_2).c,
                        0L,
                        0.0f,
                        0.0f,
                        null,
                        b3.l_2.d(
                            -1420696052,
                            ep.h_2(listState, messages, chatViewModel, onProfileClick, onChannelMenuClick, 0),
                            composer,
                        ),
                        composer,
                        12582918,
                        120,
                    )
                    // Uses true, unlike the q(false) calls, and pairs with the f0 call at 218.
                    composer.q(true)
                }
                return Unit
            }
            else -> {
                val constraintsScope = receiver as k1.v_2
                val composer = composerArg as t2.q_2
                val changed = (changedArg as Number).toInt()
                val constraints = constraintsScope.b
                // Uses the same bit derivation as kind 1, applied to the constraints scope instead
                // of the padding values.
                val changedFlags =
                    if ((changed and 6) == 0) changed or (if (composer.f(constraintsScope)) 4 else 2) else changed
                if ((changedFlags and 0x13) == 18 && composer.C()) {
                    composer.V()
                } else {
                    // -1 fills the parent, -2 wraps the content
                    val width = if (f5.a_2.f(constraints)) -1 else -2
                    val height = if (f5.a_2.e(constraints)) -1 else -2
                    // Example: if f reports true and e reports false, the parameters are width -1
                    // and height -2.
                    val params = FrameLayout.LayoutParams(width, height)
                    // Slots 0 to 6 are passed in order, with params inserted as the second
                    // argument.
                    d6.a_2.b(
                        slot0 as ik.d0_2,
                        params,
                        slot1 as ik.c0_2,
                        slot2 as (Any?) -> Any?,
                        slot3 as (Any?) -> Any?,
                        slot4 as ik.b_2,
                        slot5 as ik.a_2,
                        slot6 as (Any?) -> Any?,
                        composer,
                        384,
                    )
                }
                return Unit
            }
        }
    }
}
