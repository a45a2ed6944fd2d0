/*
 * Supplies the chat UI slots required by the pp.f_2 interface, using the Stream Chat models for
 * channels, messages, users and attachments. Most overrides pass their arguments unchanged to a
 * matching static function on re_2. Several of them also hand over this renderer, so the callee
 * can call other slots on the same instance. The remaining overrides either emit nothing between a
 * paired composer.b0 and composer.q(false), or build their own content: the message composer
 * surface, the channel header, the channel list row and a few fixed spacers and labels. The three
 * constructor values are the only state: onChannelAction is reached through the header title
 * click, onChannelHeaderClick decides how list items are wrapped, and channel decides which list
 * item is highlighted.
 */
package app.channels

import android.text.format.DateUtils
import be.facq.pro.R
import app.core.handlers.x_2
import app.chat4.g1_2
import app.chat4.h1_2
import app.chat4.ha_2
import app.chat4.i1_2
import app.chat4.re_2
import app.chat4.sb_2
import app.chat4.tb_2
import app.chat4.te_2
import app.chat4.ud_2
import app.chat.support.aa_2
import app.chat.support.c6
import app.chat.support.k6_2
import app.chat.support.n8
import app.chat.support.o8_2
import app.chat.support.q7_2
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Command
import io.getstream.chat.android.models.ConnectionState
import io.getstream.chat.android.models.LinkPreview
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.ReactionSorting
import io.getstream.chat.android.models.User
import java.util.Calendar
import k1.l1_2
import k1.s1_2
import k1.v1_2
import k1.y0_2
import k1.y1_2
import k1.y_2
import app.coroutines2.b7_2
import app.coroutines2.e2_2
import app.coroutines2.p7_2
import app.coroutines2.w5
import messagelist.g0_2
import ns.h0_2
import ns.i0_2
import ns.j0_2
import ns.l0_2
import ns.m0
import o3.b0_2
import o3.q0_2
import pp.a0_2
import pp.z_2
import s4.n0_2

/**
 * Holds no mutable state, so every slot depends only on its arguments, the composer and the three
 * constructor values. channel may be null, and then no list item matches it in channelItemContent.
 * A null onChannelHeaderClick makes m1 draw items without the ChannelItemActions wrapper.
 */
class ChatComponentRenderer(
    @JvmField val onChannelAction: (Channel, Any?) -> Unit,
    @JvmField val onChannelHeaderClick: ((Channel) -> Unit)?,
    @JvmField val channel: Channel?,
) : pp.f_2 {

    /**
     * Passes its arguments straight to re_2.Y. The other one-line overrides below follow the same
     * pattern unless their own comment says otherwise.
     */
    override fun A(messageItem: ns.r_2?, composer: t2.q_2, changed: Int) {
        re_2.Y(messageItem, composer, changed)
    }

    override fun A0(scope: v1_2?, command: Command?, composer: t2.q_2, changed: Int) {
        re_2.G(scope, command, composer, changed)
    }

    override fun A1(scope: m1.d_2?, item: ns.g_2?, composer: t2.q_2, changed: Int) {
        re_2.h0(scope, item, composer, changed)
    }

    override fun B(
        modifier: h3.q_2?,
        message: Message?,
        color: Long,
        shape: q0_2?,
        border: x_2?,
        contentPadding: l1_2?,
        content: b3.f_2?,
        composer: t2.q_2,
        changed: Int,
    ) {
        re_2.D(modifier, message, color, shape, border, contentPadding, content, composer, changed)
    }

    override fun B0(scope: v1_2?, message: Message?, user: User?, composer: t2.q_2, changed: Int) {
        re_2.I0(scope, message, user, composer, changed)
    }

    override fun C(modifier: h3.q_2?, message: Message?, composer: t2.q_2) {
        re_2.X(modifier, message, composer)
    }

    override fun C0(scope: m1.d_2, startOfTheChannelItem: h0_2, composer: t2.q_2, changed: Int) {
        // Emits nothing for the start-of-channel item: only the paired b0 and q(false) run, so
        // scope and startOfTheChannelItem are not read.
        composer.b0(-527520890)
        composer.q(false)
    }

    override fun D(value: Int, modifier: h3.q_2?, text: String?, composer: t2.q_2) {
        re_2.f(value, modifier, text, composer)
    }

    override fun D0(
        messageComposerState: ms.b_2,
        onSendMessage: ry.p_2,
        modifier: h3.q_2,
        onAttachmentsClick: ry.a_2,
        onCommandsClick: ry.a_2,
        onValueChange: ry.l_2,
        onAttachmentRemoved: ry.l_2,
        onCancelAction: ry.a_2,
        onMentionSelected: ry.l_2,
        onCommandSelected: ry.l_2,
        onAlsoSendToChannelSelected: ry.l_2,
        recordingActions: jp.b_2,
        headerContent: ry.r_2,
        footerContent: ry.r_2,
        mentionPopupContent: ry.q_2,
        commandPopupContent: ry.q_2,
        integrations: ry.r_2,
        label: ry.q_2,
        input: ry.r_2,
        audioRecordingContent: ry.r_2,
        trailingContent: ry.q_2,
        composer: t2.q_2,
        changed: Int,
        changed1: Int,
        changed2: Int,
    ) {
        // Builds the message composer surface. This b0 pairs with the q(false) at the end of the
        // method, so any new exit path must still reach that call.
        composer.b0(393814185)
        val messageAction = messageComposerState.c
        val validationErrors = messageComposerState.d
        val mentionSuggestions = messageComposerState.e
        val commandSuggestions = messageComposerState.f
        // A new b7_2 is built only when composer.N() returns the t2.m_2.a marker, and it is then
        // handed to m0. When N() returns an earlier stored object, that object is reused as
        // hostState.
        var remembered = composer.N()
        if (remembered === t2.m_2.a) {
            remembered = b7_2()
            composer.m0(remembered)
        }
        val hostState = remembered as b7_2
        // The input counts as enabled unless messageComposerState.n is an ms.e_2. Any other value,
        // including null, leaves isEnabled true.
        val isEnabled = messageComposerState.n !is ms.e_2
        // Validation errors are routed through hostState, so the hostState lookup has to come
        // first. The constant 48 is passed as the flags.
        ComposerValidationErrors.show(validationErrors, hostState, composer, 48)
        // The elevation comes from field d0 of the value that composer.j returns for pp.i_2.b. It
        // is passed to p7_2.a as the sixth argument, next to field h of the pp.i_2.a value.
        val elevation = composer.j(pp.i_2.b).d0
        // The content block captures every popup, header, footer and trailing slot together with
        // this renderer, so nested content is resolved against the same instance. The flags keep
        // bits 1 to 3 of changed shifted down by 6 and add 0xc00000. For example, changed = 0x180
        // gives 0x180 shr 6 = 6, then 6 and 0xe = 6, so the result is 0xc00006.
        p7_2.a(
            modifier, null, composer.j(pp.i_2.a).h, 0L, 0.0f, elevation, null,
            b3.l_2.d(
                -412638354,
                MessageComposerContent(
                    hostState, mentionSuggestions, mentionPopupContent, commandSuggestions, commandPopupContent,
                    headerContent, messageComposerState, footerContent, this, onValueChange, onAttachmentRemoved,
                    onSendMessage, label, messageAction, integrations, isEnabled, audioRecordingContent,
                    trailingContent,
                ),
                composer,
            ),
            composer, changed shr 6 and 0xe or 0xc00000, 90,
        )
        composer.q(false)
    }

    override fun E(
        scope: m1.d_2?,
        messageItem: ns.r_2?,
        reactionSorting: ReactionSorting?,
        handler: ry.p_2?,
        content: ry.q_2?,
        secondContent: ry.q_2?,
        thirdContent: ry.q_2?,
        callback: ry.l_2?,
        secondHandler: ry.p_2?,
        secondCallback: ry.l_2?,
        thirdCallback: ry.l_2?,
        fourthCallback: ry.l_2?,
        fifthCallback: ry.l_2?,
        sixthCallback: ry.l_2?,
        seventhCallback: ry.l_2?,
        eighthCallback: ry.l_2?,
        fourthContent: ry.q_2?,
        ninthCallback: ry.l_2?,
        composer: t2.q_2,
        changed: Int,
    ) {
        // All eighteen value arguments, plus composer and changed, go to re_2.o0 in the same
        // order. V below does the same for ns.s_2 items through re_2.n0, so a new parameter has to
        // be threaded into both.
        re_2.o0(
            scope, messageItem, reactionSorting, handler, content, secondContent, thirdContent, callback,
            secondHandler, secondCallback, thirdCallback, fourthCallback, fifthCallback, sixthCallback,
            seventhCallback, eighthCallback, fourthContent, ninthCallback, composer, changed,
        )
    }

    override fun E0(
        text: String?,
        secondText: String?,
        modifier: h3.q_2?,
        shape: q0_2?,
        textStyle: n0_2?,
        color: Long,
        action: ry.a_2?,
        composer: t2.q_2,
    ) {
        re_2.s(text, secondText, modifier, shape, textStyle, color, action, composer)
    }

    override fun F(scope: k1.t_2, composer: t2.q_2, changed: Int) {
        // Emits nothing: the k1.t_2 scope is not read and only the paired calls run.
        composer.b0(928121475)
        composer.q(false)
    }

    override fun F0(scope: v1_2?, action: ry.a_2?, composer: t2.q_2, changed: Int) {
        re_2.i(scope, action, composer, changed)
    }

    override fun G(scope: m1.d_2?, item: ns.w_2?, composer: t2.q_2, changed: Int) {
        re_2.p0(scope, item, composer, changed)
    }

    override fun G0(
        value: Int,
        modifier: h3.q_2?,
        list: ArrayList<*>?,
        shape: q0_2?,
        textStyle: n0_2?,
        composer: t2.q_2,
    ) {
        re_2.y(value, modifier, list, shape, textStyle, composer)
    }

    override fun H(scope: v1_2?, command: Command?, composer: t2.q_2, changed: Int) {
        re_2.H(scope, command, composer, changed)
    }

    override fun H0(scope: m1.d_2?, item: i0_2?, composer: t2.q_2, changed: Int) {
        re_2.q0(scope, item, composer, changed)
    }

    override fun I(value: Int, modifier: h3.q_2?, messageAction: ls.g_2?, action: ry.a_2?, composer: t2.q_2) {
        re_2.U(value, modifier, messageAction, action, composer)
    }

    override fun I0(modifier: h3.q_2?, state: wn.a_2?, callback: ry.l_2?, composer: t2.q_2, changed: Int) {
        re_2.K0(modifier, state, callback, composer, changed)
    }

    override fun J(scope: v1_2, messageItem: ns.r_2, composer: t2.q_2, changed: Int) {
        composer.b0(2039680028)
        // Draws only k1.d_2.e with y1_2.j(h3.n_2.X, 16f), and neither scope nor messageItem is
        // read. e1 below emits the same element with the same 16f value.
        k1.d_2.e(y1_2.j(h3.n_2.X, 16f), composer)
        composer.q(false)
    }

    override fun J0(
        modifier: h3.q_2?,
        message: Message?,
        map: Map<*, *>?,
        callback: ry.l_2?,
        composer: t2.q_2,
        changed: Int,
    ) {
        re_2.r(modifier, message, map, callback, composer, changed)
    }

    override fun K(value: Int, composer: t2.q_2) {
        re_2.K(value, composer)
    }

    override fun K0(
        scope: y_2?,
        messageComposerState: ms.b_2?,
        action: ry.a_2?,
        composer: t2.q_2,
        changed: Int,
    ) {
        re_2.M(scope, messageComposerState, action, composer, changed)
    }

    override fun L(message: Message?, callback: ry.l_2?, action: ry.a_2?, composer: t2.q_2) {
        re_2.D0(message, callback, action, composer)
    }

    override fun L0(
        scope: y_2?,
        messageItem: ns.r_2?,
        callback: ry.l_2?,
        handler: ry.p_2?,
        content: ry.q_2?,
        secondContent: ry.q_2?,
        thirdContent: ry.q_2?,
        fourthContent: ry.q_2?,
        secondCallback: ry.l_2?,
        secondHandler: ry.p_2?,
        thirdCallback: ry.l_2?,
        fourthCallback: ry.l_2?,
        fifthCallback: ry.l_2?,
        sixthCallback: ry.l_2?,
        composer: t2.q_2,
        changed: Int,
    ) {
        // All fourteen value arguments go to re_2.d0 in their declared order, followed by composer
        // and changed.
        re_2.d0(
            scope, messageItem, callback, handler, content, secondContent, thirdContent, fourthContent,
            secondCallback, secondHandler, thirdCallback, fourthCallback, fifthCallback, sixthCallback,
            composer, changed,
        )
    }

    override fun M(scope: m1.d_2?, state: js.l_2?, callback: ry.l_2?, composer: t2.q_2, changed: Int) {
        re_2.c(scope, state, callback, composer, changed)
    }

    override fun M0(scope: v1_2?, composer: t2.q_2, changed: Int) {
        re_2.V0(scope, composer)
    }

    override fun N(attachment: Attachment?, modifier: h3.q_2?, composer: t2.q_2) {
        re_2.x(attachment, modifier, composer)
    }

    override fun N0(
        message: Message?,
        user: User?,
        callback: ry.l_2?,
        handler: ry.p_2?,
        secondCallback: ry.l_2?,
        composer: t2.q_2,
        changed: Int,
    ) {
        re_2.F0(message, user, callback, handler, secondCallback, composer, changed)
    }

    override fun O(message: Message?, user: User?, callback: ry.l_2?, composer: t2.q_2, changed: Int) {
        re_2.G0(message, user, callback, composer, changed)
    }

    override fun O0(scope: y_2?, messageItem: ns.r_2?, composer: t2.q_2, changed: Int) {
        re_2.e0(scope, messageItem, composer, changed)
    }

    override fun P(composer: t2.q_2) {
        composer.b0(-1298536707)
        // Makes the same aa_2.d call as q(scope) further down: 0.0f with constants 0 and 1. U
        // instead passes 8f with 6 and 0.
        aa_2.d(0.0f, composer, 0, 1)
        composer.q(false)
    }

    override fun P0(scope: m1.d_2, composer: t2.q_2, changed: Int) {
        composer.b0(-1171321635)
        // The scope is not read; o8_2.b gets only the constant 0.
        o8_2.b(0, composer)
        composer.q(false)
    }

    override fun Q(modifier: h3.q_2?, messageComposerState: ms.b_2?, message: Message?, composer: t2.q_2) {
        re_2.V(modifier, messageComposerState, message, composer)
    }

    override fun Q0(
        modifier: h3.q_2?,
        user: User?,
        message: Message?,
        callback: ry.l_2?,
        action: ry.a_2?,
        set: Set<*>?,
        secondAction: ry.a_2?,
        composer: t2.q_2,
    ) {
        re_2.N0(modifier, user, message, callback, action, set, secondAction, composer)
    }

    override fun R(
        title: String,
        user: User?,
        connectionState: ConnectionState,
        onAvatarClick: ry.l_2,
        onHeaderActionClick: ry.a_2,
        composer: t2.q_2,
    ) {
        composer.b0(702292825)
        // Shows the title only. user, connectionState, onAvatarClick and onHeaderActionClick are
        // not passed on. The title is wrapped in HeaderTitle with 0, then in bx.g_2, and handed to
        // ex.a_2.e with true, 384 and 2.
        ex.a_2.e(bx.g_2(HeaderTitle(title, 0), null), null, true, composer, 384, 2)
        composer.q(false)
    }

    override fun R0(scope: v1_2?, user: User?, callback: ry.l_2?, composer: t2.q_2, changed: Int) {
        re_2.h(scope, user, callback, composer, changed)
    }

    override fun S(modifier: h3.q_2, composer: t2.q_2) {
        composer.b0(660605905)
        // Passes the given modifier to mp.e0_2.j with the constant 0. c0 makes the same kind of
        // call through mp.e0_2.i.
        mp.e0_2.j(modifier, composer, 0)
        composer.q(false)
    }

    override fun S0(modifier: h3.q_2?, state: wn.a_2?, callback: ry.l_2?, composer: t2.q_2, changed: Int) {
        // Puts this renderer first so re_2.q can call other slots on it. T, W, Z0, c, e0, h, p0
        // and v0 do the same with their own re_2 targets.
        re_2.q(this, modifier, state, callback, composer, changed)
    }

    override fun T(message: Message?, map: Map<*, *>?, action: ry.a_2?, callback: ry.l_2?, composer: t2.q_2) {
        re_2.C0(message, map, this, action, callback, composer)
    }

    override fun T0(composer: t2.q_2) {
        composer.b0(291885149)
        // Makes a ud_2.c call with 0 and no modifier. Z and x1 use ud_2.a and ud_2.b, which do
        // take the modifier.
        ud_2.c(0, composer)
        composer.q(false)
    }

    override fun U(scope: m1.d_2, composer: t2.q_2, changed: Int) {
        composer.b0(1591511310)
        // Uses 8f where P and q pass 0.0f, and the constants change to 6 and 0.
        aa_2.d(8f, composer, 6, 0)
        composer.q(false)
    }

    override fun U0(item: ns.f_2?, listState: m1.y_2?, action: ry.a_2?, composer: t2.q_2) {
        re_2.o(item, listState, action, composer)
    }

    override fun V(
        scope: m1.d_2?,
        item: ns.s_2?,
        reactionSorting: ReactionSorting?,
        handler: ry.p_2?,
        content: ry.q_2?,
        secondContent: ry.q_2?,
        thirdContent: ry.q_2?,
        callback: ry.l_2?,
        secondHandler: ry.p_2?,
        secondCallback: ry.l_2?,
        thirdCallback: ry.l_2?,
        fourthCallback: ry.l_2?,
        fifthCallback: ry.l_2?,
        sixthCallback: ry.l_2?,
        seventhCallback: ry.l_2?,
        eighthCallback: ry.l_2?,
        fourthContent: ry.q_2?,
        ninthCallback: ry.l_2?,
        composer: t2.q_2,
        changed: Int,
    ) {
        re_2.n0(
            scope, item, reactionSorting, handler, content, secondContent, thirdContent, callback,
            secondHandler, secondCallback, thirdCallback, fourthCallback, fifthCallback, sixthCallback,
            seventhCallback, eighthCallback, fourthContent, ninthCallback, composer, changed,
        )
    }

    override fun V0(
        scope: v1_2?,
        connectionState: ConnectionState?,
        text: String?,
        composer: t2.q_2,
        changed: Int,
    ) {
        re_2.g(scope, connectionState, text, composer, changed)
    }

    override fun W(callback: ry.l_2?, list: List<*>?, composer: t2.q_2) {
        re_2.j(this, callback, list, composer)
    }

    override fun W0(
        modifier: h3.q_2?,
        message: Message?,
        user: User?,
        otherMessage: Message?,
        callback: ry.l_2?,
        secondCallback: ry.l_2?,
        composer: t2.q_2,
        changed: Int,
    ) {
        re_2.y0(modifier, message, user, otherMessage, callback, secondCallback, composer, changed)
    }

    override fun X(scope: v1_2?, action: ry.a_2?, composer: t2.q_2, changed: Int) {
        re_2.k0(scope, action, composer, changed)
    }

    override fun X0(scope: v1_2?, item: rn.d_2?, user: User?, composer: t2.q_2, changed: Int) {
        re_2.R0(scope, item, user, composer, changed)
    }

    override fun Y(scope: m1.d_2?, item: j0_2?, composer: t2.q_2, changed: Int) {
        re_2.r0(scope, item, composer, changed)
    }

    override fun Y0(
        modifier: h3.q_2?,
        user: User?,
        textStyle: n0_2?,
        enabled: Boolean,
        content: ry.q_2?,
        composer: t2.q_2,
        changed: Int,
    ) {
        re_2.W0(modifier, user, textStyle, enabled, content, composer, changed)
    }

    override fun Z(modifier: h3.q_2, composer: t2.q_2) {
        composer.b0(-1923365584)
        ud_2.a(0, 0, modifier, composer)
        composer.q(false)
    }

    override fun Z0(message: Message?, map: Map<*, *>?, action: ry.a_2?, callback: ry.l_2?, composer: t2.q_2) {
        re_2.P0(message, map, this, action, callback, composer)
    }

    override fun a(enabled: Boolean, onClick: ry.a_2, composer: t2.q_2, changed: Int) {
        composer.b0(-2029803067)
        // Only onClick is passed on. The icon comes from RendererComposableSingletons.iconContent
        // and the third argument is the constant false. The flags move bits 4 to 6 of changed down
        // to bits 1 to 3 and add 0x180000. For example, changed = 0x30 gives 0x30 shr 3 = 6, so
        // the result is 0x180006.
        w5.g(
            onClick, null, false, null, null, RendererComposableSingletons.iconContent, composer,
            changed shr 3 and 0xe or 0x180000, 62,
        )
        composer.q(false)
    }

    override fun a0(value: Int, composer: t2.q_2) {
        composer.b0(1771871393)
        // Passes value on with the plain h3.n_2.X modifier, 0L and the constant 48.
        dy.q_2.a(value, h3.n_2.X, 0L, composer, 48)
        composer.q(false)
    }

    override fun a1(scope: m1.d_2, emptyThreadPlaceholderItem: ns.j, composer: t2.q_2, changed: Int) {
        // Emits nothing for the empty-thread placeholder; neither scope nor the item is read.
        composer.b0(-198187990)
        composer.q(false)
    }

    override fun b(modifier: h3.q_2?, message: Message?, callback: ry.l_2?, action: ry.a_2?, composer: t2.q_2) {
        re_2.B0(modifier, message, callback, action, composer)
    }

    override fun b0(scope: v1_2?, item: rn.d_2?, user: User?, composer: t2.q_2, changed: Int) {
        re_2.T0(scope, item, user, composer, changed)
    }

    override fun b1(
        value: Int,
        modifier: h3.q_2?,
        callback: ry.l_2?,
        handler: ry.p_2?,
        composer: t2.q_2,
        state: vn.b_2?,
    ) {
        re_2.t(value, modifier, callback, handler, composer, state)
    }

    override fun c(state: rn.a_2?, action: ry.a_2?, composer: t2.q_2) {
        re_2.m(this, state, action, composer)
    }

    override fun c0(modifier: h3.q_2, composer: t2.q_2) {
        composer.b0(563174328)
        mp.e0_2.i(modifier, composer, 0)
        composer.q(false)
    }

    override fun c1(
        value: Int,
        color: Long,
        modifier: h3.q_2?,
        text: String?,
        secondText: String?,
        thirdText: String?,
        shape: q0_2?,
        action: ry.a_2?,
        textStyle: n0_2?,
        composer: t2.q_2,
    ) {
        re_2.a(value, color, modifier, text, secondText, thirdText, shape, action, textStyle, composer)
    }

    override fun d(
        modifier: h3.q_2?,
        message: Message?,
        enabled: Boolean,
        value: Int,
        composer: t2.q_2,
        changed: Int,
    ) {
        re_2.Z(modifier, message, enabled, value, composer, changed)
    }

    override fun d0(scope: v1_2?, state: z_2?, composer: t2.q_2, changed: Int) {
        re_2.z0(scope, state, composer)
    }

    override fun d1(scope: v1_2?, user: User?, composer: t2.q_2, changed: Int) {
        re_2.R(scope, user, composer, changed)
    }

    override fun e(
        modifier: h3.q_2?,
        action: ry.a_2?,
        content: b3.f_2?,
        text: String?,
        color: Long,
        textStyle: n0_2?,
        size: Float,
        composer: t2.q_2,
        changed: Int,
    ) {
        val arrangement = k1.j.a
        re_2.C(modifier, action, content, text, color, textStyle, size, composer, changed)
    }

    override fun e0(state: pp.x_2?, composer: t2.q_2) {
        re_2.a0(this, state, composer)
    }

    override fun e1(scope: v1_2, messageItem: ns.r_2, action: ry.a_2?, composer: t2.q_2, changed: Int) {
        composer.b0(55884686)
        // Same element and size as J, and the action argument is not read.
        k1.d_2.e(y1_2.j(h3.n_2.X, 16f), composer)
        composer.q(false)
    }

    override fun f(value: Int, list: List<*>?, callback: ry.l_2?, composer: t2.q_2) {
        re_2.l(value, list, callback, composer)
    }

    override fun f0(
        scope: y_2?,
        messageComposerState: ms.b_2?,
        callback: ry.l_2?,
        composer: t2.q_2,
        changed: Int,
    ) {
        re_2.L(scope, messageComposerState, callback, composer, changed)
    }

    override fun f1(state: rn.a_2?, composer: t2.q_2) {
        re_2.n(state, composer)
    }

    override fun g(flag: Boolean, otherFlag: Boolean, action: ry.a_2?, composer: t2.q_2) {
        re_2.I(flag, otherFlag, action, composer)
    }

    override fun g0(state: tn.a_2?, composer: t2.q_2) {
        re_2.x0(state, composer)
    }

    override fun g1(flag: Boolean, otherFlag: Boolean, onClick: ry.a_2, composer: t2.q_2) {
        composer.b0(-1860895433)
        // Passes both flags and onClick on in order, with 0 as the trailing constant.
        ip.p_2.l(flag, otherFlag, onClick, composer, 0)
        composer.q(false)
    }

    override fun h(state: tn.a_2?, callback: ry.l_2?, composer: t2.q_2, changed: Int) {
        re_2.w0(this, state, callback, composer, changed)
    }

    override fun h0(message: Message?, list: List<*>?, callback: ry.l_2?, composer: t2.q_2) {
        re_2.v0(message, list, callback, composer)
    }

    override fun h1(modifier: h3.q_2?, messageItem: ns.r_2?, composer: t2.q_2, changed: Int) {
        re_2.b0(modifier, messageItem, composer, changed)
    }

    override fun i(
        scope: m1.d_2?,
        item: rn.d_2?,
        user: User?,
        callback: ry.l_2?,
        composer: t2.q_2,
        changed: Int,
    ) {
        re_2.S0(scope, item, user, callback, composer, changed)
    }

    override fun i0(command: Command?, callback: ry.l_2?, composer: t2.q_2, changed: Int) {
        re_2.F(command, callback, composer, changed)
    }

    override fun i1(
        scope: v1_2?,
        messageComposerState: ms.b_2?,
        callback: ry.l_2?,
        secondCallback: ry.l_2?,
        content: ry.q_2?,
        composer: t2.q_2,
        changed: Int,
    ) {
        re_2.N(scope, messageComposerState, callback, secondCallback, content, composer, changed)
    }

    override fun j(
        scope: v1_2?,
        modifier: h3.q_2?,
        channel: Channel?,
        user: User?,
        connectionState: ConnectionState?,
        typingUsers: List<*>?,
        messageMode: ls.q_2?,
        callback: ry.l_2?,
        composer: t2.q_2,
        changed: Int,
    ) {
        re_2.i0(scope, modifier, channel, user, connectionState, typingUsers, messageMode, callback, composer, changed)
    }

    override fun j0(state: vn.b_2?, modifier: h3.q_2?, handler: ry.p_2?, composer: t2.q_2, changed: Int) {
        re_2.w(state, modifier, handler, composer, changed)
    }

    override fun j1(scope: v1_2?, message: Message?, user: User?, composer: t2.q_2, changed: Int) {
        re_2.H0(scope, message, user, composer, changed)
    }

    override fun k(scope: v1_2, channelItem: rn.c_2, user: User?, composer: t2.q_2, changed: Int) {
        composer.b0(1274311067)
        // Both k and k0 draw the same element at size 0f and read neither channelItem nor user.
        // Only the numbers given to b0 differ between them.
        k1.d_2.e(y1_2.j(h3.n_2.X, 0f), composer)
        composer.q(false)
    }

    override fun k0(scope: v1_2, channelItem: rn.c_2, user: User?, composer: t2.q_2, changed: Int) {
        composer.b0(1131123665)
        k1.d_2.e(y1_2.j(h3.n_2.X, 0f), composer)
        composer.q(false)
    }

    override fun k1(value: Int, modifier: h3.q_2?, action: ry.a_2?, composer: t2.q_2, enabled: Boolean) {
        re_2.Q0(value, modifier, action, composer, enabled)
    }

    override fun l(
        modifier: h3.q_2?,
        message: Message?,
        list: List<*>?,
        set: Set<*>?,
        callback: ry.l_2?,
        action: ry.a_2?,
        secondAction: ry.a_2?,
        composer: t2.q_2,
    ) {
        re_2.t0(modifier, message, list, set, callback, action, secondAction, composer)
    }

    override fun l0(scope: v1_2?, channel: Channel?, user: User?, composer: t2.q_2, changed: Int) {
        re_2.l0(scope, channel, user, composer, changed)
    }

    override fun l1(
        modifier: h3.q_2,
        channel: Channel,
        user: User?,
        connectionState: ConnectionState,
        typingUsers: List<*>,
        messageMode: ls.q_2,
        onBackPressed: ry.a_2,
        onHeaderTitleClick: ry.l_2,
        composer: t2.q_2,
        changed: Int,
    ) {
        // Builds the channel header from the given channel. user serves only to leave the current
        // user out of the online check. onBackPressed goes through unchanged, while
        // onHeaderTitleClick is not used; the title click goes to onChannelAction instead.
        composer.b0(-2093091087)
        // True when a member other than the current user is online.
        val isAnyMemberOnline = channel.members.any { it.user.id != user?.id && it.user.online }
        val name = channel.name
        // Copied into a local so the click lambda captures the callback value held at this call.
        val onChannelAction = this.onChannelAction
        val actionChanged = composer.f(onChannelAction)
        // Decides whether channel counts as changed. With changed = 0x20, (changed and 0x30) ==
        // 32, so it is true without asking the composer. With changed = 0x10, 0x10 xor 0x30 = 0x20
        // is not above 32 and 0x10 != 32, so it is false. With changed = 0, 0x30 = 48 is above 32,
        // so composer.f(channel) decides.
        val channelChanged = ((changed and 0x70 xor 0x30) > 32 && composer.f(channel)) || (changed and 0x30) == 32
        // The click lambda is rebuilt and stored with m0 when the channel or the action is
        // reported as changed, or when N() returns the t2.m_2.a marker. Otherwise the stored
        // lambda is reused together with the channel and action it captured earlier.
        var onTitleClick = composer.N()
        if (channelChanged || actionChanged || onTitleClick === t2.m_2.a) {
            onTitleClick = { value: Any? -> onChannelAction(channel, value) }
            composer.m0(onTitleClick)
        }
        // The stored object is cast to ry.l_2, so whatever was stored must be that type. The flags
        // are changed shr 6 and 0xe070. For example, changed = 0x1c00 gives 0x70, and 0x380000
        // gives 0xe000.
        jx.c_2.a(isAnyMemberOnline, connectionState, name, onTitleClick as ry.l_2, onBackPressed, composer, changed shr 6 and 0xe070)
        composer.q(false)
    }

    override fun m(scope: m1.d_2, composer: t2.q_2, changed: Int) {
        composer.b0(-513335975)
        // Ignores scope and calls mp.e0_2.o with 0.
        mp.e0_2.o(0, composer)
        composer.q(false)
    }

    override fun m0(channel: Channel?, message: Message?, user: User?, composer: t2.q_2, changed: Int) {
        re_2.e(channel, message, user, composer, changed)
    }

    override fun m1(
        scope: m1.d_2,
        channelItem: rn.c_2,
        user: User?,
        onChannelClick: ry.l_2,
        onChannelLongClick: ry.l_2,
        composer: t2.q_2,
        changed: Int,
    ) {
        // Draws one channel list item, optionally wrapped with header-click actions. This b0 is
        // closed by the last of the two q(false) calls at the end.
        composer.b0(-1990079760)
        // handled stays null only on the branch without a header-click handler. The later check
        // uses it to decide whether to call channelItemContent directly.
        var handled: Unit? = null
        val onChannelHeaderClick = this.onChannelHeaderClick
        // With no handler, this block opens and closes with nothing inside, and the item is drawn
        // by the direct call further down.
        if (onChannelHeaderClick == null) {
            composer.b0(1263547234)
            composer.q(false)
        } else {
            composer.b0(1263547235)
            // With a handler, yw.g_2.o receives 432, a ChannelItemActions block bound to
            // channelItem and the handler, and a second block that draws the item. That second
            // block calls channelItemContent with its own composer and passes the constructor's
            // channel, not channelItem.a.
            yw.g_2.o(
                432,
                b3.l_2.d(1547057125, ChannelItemActions(0, channelItem, onChannelHeaderClick), composer),
                b3.l_2.d(1705186032, { itemComposer: t2.q_2, _: Int ->
                    channelItemContent(channel, channelItem, scope, user, onChannelClick, onChannelLongClick, itemComposer)
                }, composer),
                null,
                composer,
            )
            composer.q(false)
            handled = Unit
        }
        // Exactly one path draws the item: directly here when handled is null, otherwise through
        // the block above. Each branch opens one b0, which the first q(false) below closes; the
        // second q(false) closes the b0 from the start of m1.
        if (handled == null) {
            composer.b0(-1206074524)
            channelItemContent(channel, channelItem, scope, user, onChannelClick, onChannelLongClick, composer)
        } else {
            composer.b0(-1206166904)
        }
        composer.q(false)
        composer.q(false)
    }

    override fun n(scope: m1.d_2, typingItem: l0_2, composer: t2.q_2, changed: Int) {
        // Emits nothing for the typing item; scope and typingItem are not read.
        composer.b0(732553631)
        composer.q(false)
    }

    override fun n0(channel: Channel?, user: User?, composer: t2.q_2) {
        re_2.k(channel, user, composer)
    }

    override fun n1(action: ry.a_2?, value: Int, composer: t2.q_2, changed: Int) {
        re_2.M0(action, value, composer, changed)
    }

    override fun o(messageItem: ns.r_2, composer: t2.q_2, changed: Int) {
        composer.b0(-1991740940)
        // Only field a of messageItem reaches k6_2.f, together with null and 0.
        k6_2.f(messageItem.a, null, composer, 0)
        composer.q(false)
    }

    override fun o0(state: a0_2?, composer: t2.q_2) {
        re_2.A0(state, composer)
    }

    override fun o1(scope: m1.d_2?, item: m0?, composer: t2.q_2, changed: Int) {
        re_2.s0(scope, item, composer, changed)
    }

    override fun p(
        scope: v1_2?,
        messageComposerState: ms.b_2?,
        recordingActions: jp.b_2?,
        composer: t2.q_2,
        changed: Int,
    ) {
        re_2.E(scope, messageComposerState, recordingActions, composer, changed)
    }

    override fun p0(
        scope: v1_2?,
        modifier: h3.q_2?,
        channel: Channel?,
        user: User?,
        typingUsers: List<*>?,
        messageMode: ls.q_2?,
        callback: ry.l_2?,
        connectionState: ConnectionState?,
        composer: t2.q_2,
        changed: Int,
    ) {
        // Passes this renderer ahead of the other arguments, as S0 does. The argument order
        // differs from j, because connectionState comes after callback here.
        re_2.j0(this, scope, modifier, channel, user, typingUsers, messageMode, callback, connectionState, composer, changed)
    }

    override fun p1(state: or.n0_2?, callback: ry.l_2?, secondCallback: ry.l_2?, action: ry.a_2?, composer: t2.q_2) {
        re_2.d(state, callback, secondCallback, action, composer)
    }

    override fun q(scope: m1.d_2, composer: t2.q_2, changed: Int) {
        composer.b0(1182507978)
        // Makes the same call as P. The scope is not read.
        aa_2.d(0.0f, composer, 0, 1)
        composer.q(false)
    }

    override fun q0(state: ms.b_2, composer: t2.q_2, changed: Int) {
        composer.b0(1932728859)
        // The label depends on whether state.k_2 contains the exact string "send-message". If it
        // does, the compose-message label resource is used; otherwise the cannot-send label is
        // used. Each branch passes its own constant to xd.c_2.b, so the two branches stay
        // distinct.
        val label = if (state.k_2.contains("send-message")) {
            xd.c_2.b(composer, -405955749, R.string.stream_compose_message_label, composer, false)
        } else {
            xd.c_2.b(composer, -405808840, R.string.stream_compose_cannot_send_messages_label, composer, false)
        }
        // The chosen label goes to h1_2.a on the plain h3.n_2.X modifier with constants 0, 0, 48
        // and 28.
        h1_2.a(0, 0, 48, 28, h3.n_2.X, label, null, composer)
        composer.q(false)
    }

    override fun q1(value: Int, list: List<*>?, callback: ry.l_2?, composer: t2.q_2) {
        re_2.T(value, list, callback, composer)
    }

    override fun r(user: User?, callback: ry.l_2?, composer: t2.q_2, changed: Int) {
        re_2.Q(user, callback, composer, changed)
    }

    override fun r0(linkPreview: LinkPreview?, composer: t2.q_2, changed: Int) {
        re_2.P(linkPreview, composer, changed)
    }

    override fun r1(enabled: Boolean, onClick: ry.a_2, composer: t2.q_2, changed: Int) {
        composer.b0(-1498981006)
        // Keeps only bits 1 to 6 of changed before passing it on. For example, changed = 0xff
        // becomes 0x7e.
        te_2.c(enabled, onClick, composer, changed and 0x7e)
        composer.q(false)
    }

    override fun s(
        message: Message?,
        map: Map<*, *>?,
        callback: ry.l_2?,
        action: ry.a_2?,
        composer: t2.q_2,
        changed: Int,
    ) {
        re_2.L0(message, map, callback, action, composer, changed)
    }

    override fun s0(message: Message?, user: User?, callback: ry.l_2?, composer: t2.q_2) {
        re_2.c0(message, user, callback, composer)
    }

    override fun s1(value: Int, list: List<*>?, callback: ry.l_2?, composer: t2.q_2) {
        re_2.J(value, list, callback, composer)
    }

    override fun t(
        scope: y_2?,
        messageItem: ns.r_2?,
        reactionSorting: ReactionSorting?,
        callback: ry.l_2?,
        composer: t2.q_2,
        changed: Int,
    ) {
        re_2.f0(scope, messageItem, reactionSorting, callback, composer, changed)
    }

    override fun t0(
        value: Int,
        modifier: h3.q_2?,
        attachment: Attachment?,
        callback: ry.l_2?,
        composer: t2.q_2,
        enabled: Boolean,
    ) {
        re_2.u(value, modifier, attachment, callback, composer, enabled)
    }

    override fun t1(scope: v1_2?, message: Message?, composer: t2.q_2, changed: Int) {
        re_2.J0(scope, message, composer, changed)
    }

    override fun u(composer: t2.q_2) {
        composer.b0(-96954558)
        // Makes a c6.b call with 0 only; no arguments of its own are passed.
        c6.b(0, composer)
        composer.q(false)
    }

    override fun u0(
        message: Message?,
        user: User?,
        callback: ry.l_2?,
        secondCallback: ry.l_2?,
        thirdCallback: ry.l_2?,
        fourthCallback: ry.l_2?,
        handler: ry.p_2?,
        composer: t2.q_2,
    ) {
        re_2.E0(message, user, callback, secondCallback, thirdCallback, fourthCallback, handler, composer)
    }

    override fun u1(value: Int, modifier: h3.q_2?, list: List<*>?, callback: ry.l_2?, composer: t2.q_2) {
        re_2.v(value, modifier, list, callback, composer)
    }

    override fun v(scope: v1_2?, item: rn.d_2?, composer: t2.q_2, changed: Int) {
        re_2.U0(scope, item, composer, changed)
    }

    override fun v0(
        message: Message?,
        list: List<*>?,
        callback: ry.l_2?,
        set: Set<*>?,
        action: ry.a_2?,
        map: Map<*, *>?,
        composer: t2.q_2,
    ) {
        re_2.u0(this, message, list, callback, set, action, map, composer)
    }

    override fun v1(
        scope: k1.t_2?,
        item: ns.t_2?,
        state: g0_2?,
        callback: ry.l_2?,
        composer: t2.q_2,
        changed: Int,
    ) {
        re_2.m0(scope, item, state, callback, composer, changed)
    }

    override fun w(user: User?, composer: t2.q_2) {
        composer.b0(453351009)
        // Passes user, including null, straight to fo.b0_2.a with 0.
        fo.b0_2.a(user, composer, 0)
        composer.q(false)
    }

    override fun w0(list: ArrayList<*>?, composer: t2.q_2) {
        re_2.O0(list, composer)
    }

    override fun w1(scope: v1_2, user: User, composer: t2.q_2, changed: Int) {
        composer.b0(-1342373262)
        // Reads neither scope nor user; only ha_2.c(0) is called.
        ha_2.c(0, composer)
        composer.q(false)
    }

    override fun x(scope: v1_2?, user: User?, composer: t2.q_2, changed: Int) {
        re_2.S(scope, user, composer, changed)
    }

    override fun x0(modifier: h3.q_2, composer: t2.q_2) {
        composer.b0(-1569502222)
        // Shows the empty-state string resource through i1_2.a with 48 and 4. The text is placed
        // on h3.n_2.X, to which k1.d_2.x is applied twice: first with 15f, then with zx.b_2.a. The
        // modifier parameter is not applied.
        i1_2.a(
            48, 4, k1.d_2.x(k1.d_2.x(h3.n_2.X, 0.0f, 15f, 1), zx.b_2.a, 0.0f, 2),
            tb_2.d(R.string.FacqPRO_NEW_MESSAGING_EMPTY_STATE, composer), null, composer,
        )
        composer.q(false)
    }

    override fun x1(modifier: h3.q_2, composer: t2.q_2) {
        composer.b0(-963875745)
        // Passes the given modifier to ud_2.b, while Z passes it to ud_2.a.
        ud_2.b(0, 0, modifier, composer)
        composer.q(false)
    }

    override fun y(modifier: h3.q_2?, channel: Channel?, user: User?, composer: t2.q_2, changed: Int) {
        re_2.b(modifier, channel, user, composer, changed)
    }

    override fun y0(scope: v1_2, channelItem: rn.c_2, user: User?, composer: t2.q_2, changed: Int) {
        // Lays out one channel list row: an avatar box holding the logo and the online indicator,
        // then a column with a title row and a preview row. Every layout node opens with f0, then
        // calls k(nodeConstructor) when composer.S is true or p0 otherwise, then runs the four
        // setters in the order policy, locals, key hash, modifier, and ends with q(true). The
        // q(false) at the very end pairs with this b0.
        composer.b0(1059259274)
        // The row reads its Channel from channelItem.a. The constructor's channel is not
        // consulted, so the highlight from channelItemContent does not apply here.
        val channel = channelItem.a
        // True when a member other than the current user is online.
        val isAnyMemberOnline = channel.members.any { it.user.id != user?.id && it.user.online }
        // 80 goes to y1_2.d and 1.0f to y1_2.c to size the row. largeSpacing and mediumSpacing are
        // reused later, for the online indicator and for the column.
        val itemHeight = 80f
        val modifierCompanion = h3.n_2.X
        val rowSize = y1_2.c(y1_2.d(modifierCompanion, itemHeight), 1.0f)
        val largeSpacing = 24f
        val mediumSpacing = 16f
        val rowModifier = k1.d_2.w(rowSize, largeSpacing, mediumSpacing)
        val startArrangement = k1.j.a
        val rowAlignment = h3.d_2.x0

        // Outer row: logo avatar followed by the text column.
        val rowPolicy = s1_2.a(startArrangement, rowAlignment, composer, 0)
        // The hash of composer.T is taken before the node is opened and applied through setKeyHash
        // and applyKeyHash once the node exists. Each nested node below takes its own hash the
        // same way.
        val rowKeyHash = composer.T.hashCode()
        val rowLocals = composer.l()
        val rowMaterialized = h3.a_2.c(rowModifier, composer)
        val nodeConstructor = h4.g_2.b
        composer.f0()
        if (composer.S) {
            composer.k(nodeConstructor)
        } else {
            composer.p0()
        }
        // The four setters are fetched once from h4.g_2 and shared by every nested node. The outer
        // row applies the key hash with t2.h_2.z and t2.h_2.E, while the inner nodes bundle that
        // step into d2.m_2.x.
        val setMeasurePolicy = h4.g_2.f
        t2.h_2.I(rowPolicy, setMeasurePolicy, composer)
        val setLocals = h4.g_2.e
        t2.h_2.I(rowLocals, setLocals, composer)
        val setKeyHash = h4.g_2.g
        t2.h_2.z(composer, rowKeyHash, setKeyHash)
        val applyKeyHash = h4.g_2.h
        t2.h_2.E(composer, applyKeyHash)
        val setModifier = h4.g_2.d
        t2.h_2.I(rowMaterialized, setModifier, composer)

        // Avatar box holding the logo and the online indicator.
        val avatarPolicy = k1.p_2.d(h3.d_2.X, false)
        val avatarKeyHash = composer.T.hashCode()
        val avatarLocals = composer.l()
        val avatarModifier = h3.a_2.c(modifierCompanion, composer)
        composer.f0()
        if (composer.S) {
            composer.k(nodeConstructor)
        } else {
            composer.p0()
        }
        t2.h_2.I(avatarPolicy, setMeasurePolicy, composer)
        t2.h_2.I(avatarLocals, setLocals, composer)
        d2.m_2.x(avatarKeyHash, composer, setKeyHash, composer, applyKeyHash)
        t2.h_2.I(avatarModifier, setModifier, composer)
        // The logo holder is y1_2.j at 48, clipped to s1.e_2.a and filled with field a of w5.t
        // using b0_2.b, with centre alignment. The drawable itself is sized at 30 inside it.
        val logoSize = y1_2.j(modifierCompanion, 48f)
        val circleShape = s1.e_2.a
        val clippedLogo = l3.h_2.b(logoSize, circleShape)
        val accentColor = w5.t(composer).a
        val backgroundShape = b0_2.b
        val logoBackground = e1.p_2.g(clippedLogo, accentColor, backgroundShape)
        val centerAlignment = h3.d_2.s0
        val logoPolicy = k1.p_2.d(centerAlignment, false)
        val logoKeyHash = composer.T.hashCode()
        val logoLocals = composer.l()
        val logoModifier = h3.a_2.c(logoBackground, composer)
        composer.f0()
        if (composer.S) {
            composer.k(nodeConstructor)
        } else {
            composer.p0()
        }
        t2.h_2.I(logoPolicy, setMeasurePolicy, composer)
        t2.h_2.I(logoLocals, setLocals, composer)
        d2.m_2.x(logoKeyHash, composer, setKeyHash, composer, applyKeyHash)
        t2.h_2.I(logoModifier, setModifier, composer)
        e2_2.a(
            sb_2.a(R.drawable.logo_topbar, 0, composer), null, l3.h_2.c(y1_2.j(modifierCompanion, 30f)),
            o3.u_2.j_2, composer, 3512, 0,
        )
        // Closes the logo box. The indicator that follows lands in the avatar box next to the
        // logo, and the second q(true) closes the avatar box.
        composer.q(true)
        // OnlineIndicator receives isAnyMemberOnline, which is false for a channel whose only
        // online member is the current user. largeSpacing (24) is passed first.
        yw.g_2.b(largeSpacing, null, b3.l_2.d(466083435, OnlineIndicator(0, isAnyMemberOnline), composer), composer, 390)
        composer.q(true)

        // Text column: title row and preview row.
        var unreadBadgeCount: Int? = null
        // The column gets mediumSpacing (16) as its only non-zero padding value, with 14 as the
        // trailing constant. It is arranged with k1.j.c and h3.d_2.A0.
        val columnModifier = k1.d_2.z(modifierCompanion, mediumSpacing, 0.0f, 0.0f, 0.0f, 14)
        val columnPolicy = k1.w_2.a(k1.j.c, h3.d_2.A0, composer, 6)
        val columnKeyHash = composer.T.hashCode()
        val columnLocals = composer.l()
        val columnMaterialized = h3.a_2.c(columnModifier, composer)
        composer.f0()
        if (composer.S) {
            composer.k(nodeConstructor)
        } else {
            composer.p0()
        }
        t2.h_2.I(columnPolicy, setMeasurePolicy, composer)
        t2.h_2.I(columnLocals, setLocals, composer)
        d2.m_2.x(columnKeyHash, composer, setKeyHash, composer, applyKeyHash)
        t2.h_2.I(columnMaterialized, setModifier, composer)
        // The title row fills 1.0f and uses k1.j.g with the row alignment. It holds the channel
        // name and the time text, and the q(true) after the time text closes it.
        val titleRowSize = y1_2.c(modifierCompanion, 1.0f)
        val titleRowPolicy = s1_2.a(k1.j.g, rowAlignment, composer, 54)
        val titleRowKeyHash = composer.T.hashCode()
        val titleRowLocals = composer.l()
        val titleRowModifier = h3.a_2.c(titleRowSize, composer)
        composer.f0()
        if (composer.S) {
            composer.k(nodeConstructor)
        } else {
            composer.p0()
        }
        t2.h_2.I(titleRowPolicy, setMeasurePolicy, composer)
        t2.h_2.I(titleRowLocals, setLocals, composer)
        d2.m_2.x(titleRowKeyHash, composer, setKeyHash, composer, applyKeyHash)
        t2.h_2.I(titleRowModifier, setModifier, composer)
        val titleStyle = n0_2.a(zx.d_2.a(w5.w(composer)), w5.t(composer).o, 0L, null, null, 0L, 0, 0L, null, null, 16777214)
        // channel.name is shown as it is, so an empty name leaves the title blank. The style uses
        // field o of w5.t.
        g1_2.a(0, 0, 0, 26, null, channel.name, titleStyle, composer)
        val timeModifier = k1.d_2.x(modifierCompanion, 4f, 0.0f, 2)
        val timeStyle = n0_2.a(zx.d_2.c(w5.w(composer), composer), w5.t(composer).a, 0L, null, null, 0L, 6, 0L, null, null, 16744446)
        // previewMessage is whatever dy.p_2.R returns for channel.messages; when it is null, no
        // time is shown.
        val previewMessage: Message? = dy.p_2.R(channel.messages)
        // Gives the time since createdAt relative to now at one-minute resolution (60000 ms). A
        // missing message or createdAt gives an empty string. Any gap under a minute is reported
        // as zero minutes.
        val timeText = previewMessage?.createdAt
            ?.let { DateUtils.getRelativeTimeSpanString(it.time, Calendar.getInstance().timeInMillis, 60000L, 65536) }
            ?.toString() ?: ""
        // The time text uses the timeModifier built with 4f and its own style, coloured with field
        // a of w5.t.
        i1_2.a(48, 0, timeModifier, timeText, timeStyle, composer)
        composer.q(true)
        val previewRowSize = y1_2.c(modifierCompanion, 1.0f)
        val previewRowPolicy = s1_2.a(startArrangement, h3.d_2.y0, composer, 48)
        val previewRowKeyHash = composer.T.hashCode()
        val previewRowLocals = composer.l()
        val previewRowModifier = h3.a_2.c(previewRowSize, composer)
        composer.f0()
        if (composer.S) {
            composer.k(nodeConstructor)
        } else {
            composer.p0()
        }
        t2.h_2.I(previewRowPolicy, setMeasurePolicy, composer)
        t2.h_2.I(previewRowLocals, setLocals, composer)
        d2.m_2.x(previewRowKeyHash, composer, setKeyHash, composer, applyKeyHash)
        t2.h_2.I(previewRowModifier, setModifier, composer)
        // channel.messages is read through dy.p_2.R a second time, for the preview text. A null
        // message or null text shows an empty string.
        val textMessage: Message? = dy.p_2.R(channel.messages)
        val previewText = textMessage?.text ?: ""
        if (!(1.0f > 0.0)) {
            l1.a_2.a("invalid weight; must be greater than zero")
        }
        // The preview text uses the y0_2(1.0f, true) modifier together with 1, 2, 27648 and 4, and
        // sits before the badge and the archive icon in the same row.
        h1_2.a(1, 2, 27648, 4, y0_2(1.0f, true), previewText, null, composer)
        // ik.f0_2.b takes the channel and the current user's id, which is null when user is null.
        // Only a result above zero becomes unreadBadgeCount, so 0 or a negative value shows no
        // badge. A count of 3 shows the text "3".
        val unreadCount = ik.f0_2.b(channel, user?.id)
        if (unreadCount > 0) {
            unreadBadgeCount = unreadCount
        }
        // With no badge, only an empty b0/q(false) pair runs. The two branches pass different
        // numbers to b0.
        if (unreadBadgeCount == null) {
            composer.b0(648524883)
            composer.q(false)
        } else {
            composer.b0(648524884)
            // The badge is a 20 circle with the same colour and background shape as the logo
            // holder, and its count text is coloured with field F of w5.t.
            val badgeBackground = e1.p_2.g(l3.h_2.b(y1_2.j(modifierCompanion, 20f), circleShape), w5.t(composer).a, backgroundShape)
            val badgePolicy = k1.p_2.d(centerAlignment, false)
            val badgeKeyHash = composer.T.hashCode()
            val badgeLocals = composer.l()
            val badgeModifier = h3.a_2.c(badgeBackground, composer)
            composer.f0()
            if (composer.S) {
                composer.k(nodeConstructor)
            } else {
                composer.p0()
            }
            t2.h_2.I(badgePolicy, setMeasurePolicy, composer)
            t2.h_2.I(badgeLocals, setLocals, composer)
            d2.m_2.x(badgeKeyHash, composer, setKeyHash, composer, applyKeyHash)
            t2.h_2.I(badgeModifier, setModifier, composer)
            i1_2.a(
                0, 2, null, unreadBadgeCount.toString(),
                n0_2.a(zx.d_2.c(w5.w(composer), composer), w5.t(composer).F, 0L, null, null, 0L, 0, 0L, null, null, 16777214),
                composer,
            )
            // q(true) closes the badge box and q(false) closes this branch.
            composer.q(true)
            composer.q(false)
        }
        // When ik.f0_2.d(channel) is true, the q7_2.a() icon is drawn with the content description
        // "Archive" and a tint built from field o of w5.t and 5. Otherwise an empty pair runs.
        if (ik.f0_2.d(channel)) {
            composer.b0(575141548)
            val archiveIcon = q7_2.a()
            val iconColor = w5.t(composer).o
            e1.p_2.d(archiveIcon, "Archive", o3.m_2(iconColor, 5), composer, 60)
            composer.q(false)
        } else {
            composer.b0(649879181)
            composer.q(false)
        }
        // These close the preview row, the column and the outer row in that order, and the
        // q(false) pairs with the b0 that opened y0. Adding or removing a node above means keeping
        // this count in step.
        composer.q(true)
        composer.q(true)
        composer.q(true)
        composer.q(false)
    }

    override fun y1(
        scope: v1_2?,
        messageComposerState: ms.b_2?,
        action: ry.a_2?,
        secondAction: ry.a_2?,
        composer: t2.q_2,
        changed: Int,
    ) {
        re_2.O(scope, messageComposerState, action, secondAction, composer, changed)
    }

    override fun z(composer: t2.q_2) {
        re_2.g0(composer)
    }

    /**
     * The only slot that returns a value: the h3.q_2 produced by re_2.X0 for the scope.
     */
    override fun z0(scope: m1.d_2?, composer: t2.q_2, changed: Int): h3.q_2 {
        return re_2.X0(scope, composer)
    }

    override fun z1(
        messageComposerState: ms.b_2?,
        handler: ry.p_2?,
        recordingActions: jp.b_2?,
        composer: t2.q_2,
        changed: Int,
    ) {
        re_2.W(messageComposerState, handler, recordingActions, composer, changed)
    }

    companion object {
        // Default channel item; the item of the currently open channel gets a highlighted background.
        @JvmStatic
        fun channelItemContent(
            channel: Channel?,
            channelItem: rn.c_2,
            scope: m1.d_2,
            user: User?,
            onChannelClick: ry.l_2?,
            onChannelLongClick: ry.l_2?,
            composer: t2.q_2,
        ) {
            val modifier: h3.q_2
            // Matching is by cid, so a null constructor channel never matches. The matching item
            // gets the scope modifier from m1.d_2.a with a background taken from field g of the
            // pp.i_2.a value and shape b0_2.b. Every other item gets the plain scope modifier.
            if (channel?.cid == channelItem.a.cid) {
                composer.b0(-1450880934)
                modifier = e1.p_2.g(m1.d_2.a(scope), composer.j(pp.i_2.a).g, b0_2.b)
                composer.q(false)
            } else {
                composer.b0(-1450708481)
                composer.q(false)
                modifier = m1.d_2.a(scope)
            }
            // n8.a draws the item with both click callbacks and the chosen modifier; the three
            // nulls and 0 are passed unchanged.
            n8.a(channelItem, user, onChannelClick, onChannelLongClick, modifier, null, null, null, composer, 0)
        }
    }
}
