/*
 * Picks, on each pass, between one channel's screen and the conversation list, given a possibly
 * null selected channel. For a channel, it looks up the channel client from screenContent and
 * keeps it in the shared channelClientRef. It enqueues that client's call once, with a callback
 * tied to a remembered channel state, and renders factory.l1 once that state holds a channel. When
 * nothing was rendered, it enqueues the call from chatClient.b.L for the stored client's type and
 * id, clears the reference and renders factory.R with the list title. On every path, each b0 call
 * is matched by a later q(false).
 */
package app.navigation

import be.facq.pro.R
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.ConnectionState
import io.getstream.chat.android.models.User
import kotlin.jvm.internal.Ref
import o10.b0_2
import t2.r2_2
import t2.w0_2

@Suppress("UNCHECKED_CAST")
class ChannelListLambda(
    val channelClientRef: Ref.ObjectRef<Any?>,
    val screenContent: ix.w_2,
    val selectedChannel: w0_2,
    val coroutineScope: b0_2,
    val paneNavigator: p2.d_2,
    val userState: r2_2,
    val connectionState: r2_2,
) : (Any?, Any?, Any?, Any?) -> Any? {

    override fun invoke(scopeArg: Any?, channelArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val channel = channelArg as Channel?
        val composer = composerArg as t2.q_2
        val empty = t2.m_2.a
        val shown: Unit?
        if (channel == null) {
            composer.b0(-717572763)
            composer.q(false)
            shown = null
        } else {
            composer.b0(-717572762)
            // This is overwritten on every pass that has a selected channel, using that channel's
            // cid. The list branch below therefore sees the client of the latest channel.
            channelClientRef.element = screenContent.b.h(channel.cid)
            var rememberedChannel = composer.N()
            if (rememberedChannel === empty) {
                // The state is seeded from selectedChannel.value only when N yields the sentinel.
                // Later passes keep the stored state and whatever value it holds.
                rememberedChannel = t2.h_2.B(selectedChannel.value as Channel?)
                composer.m0(rememberedChannel)
            }
            val channelState = rememberedChannel as w0_2
            val channelClient = channelClientRef.element as nl.a_2?
            val watchCall = channelClient?.c()
            // When the client is null or its c() returns null, no call is enqueued, and
            // channelState keeps its seeded value.
            if (watchCall == null) {
                composer.b0(-173783975)
                composer.q(false)
            } else {
                composer.b0(-1391079256)
                var callback = composer.N()
                if (callback === empty) {
                    callback = bq.a_2(2, channelState)
                    composer.m0(callback)
                    // Enqueued once, with the callback it remembers; later passes reuse both.
                    watchCall.enqueue(callback as xs.a_2<Channel>)
                }
                composer.q(false)
            }
            val currentChannel = channelState.value as Channel?
            if (currentChannel == null) {
                composer.b0(-173623488)
                composer.q(false)
                shown = null
            } else {
                composer.b0(-173623487)
                val factory = composer.j(pp.i_2.f) as pp.f_2
                val user = userState.value as User?
                val connection = connectionState.value as ConnectionState?
                val navigationChanged = composer.h(coroutineScope) or composer.f(paneNavigator)
                var onBack = composer.N()
                if (navigationChanged || onBack === empty) {
                    onBack = al.i_2(coroutineScope, selectedChannel, paneNavigator, 21)
                    composer.m0(onBack)
                }
                var onHeaderAction = composer.N()
                if (onHeaderAction === empty) {
                    onHeaderAction = oq.a_2(21)
                    composer.m0(onHeaderAction)
                }
                factory.l1(
                    h3.n_2.X,
                    currentChannel,
                    user,
                    connection,
                    dy.u_2.X,
                    ls.p_2.a,
                    onBack as () -> Unit,
                    onHeaderAction as (Any?) -> Unit,
                    composer,
                    113270790,
                )
                composer.q(false)
                shown = Unit
            }
            composer.q(false)
        }

        // shown is null both when no channel is selected and when the remembered channel state is
        // still empty.
        if (shown == null) {
            composer.b0(-716291191)
            // Stops watching the previously shown channel
            val channelClient = channelClientRef.element as nl.a_2?
            if (channelClient != null) {
                val chatClient = channelClient.c
                val channelType = channelClient.a
                val channelId = channelClient.b
                chatClient.b.L(channelType, channelId)?.enqueue()
            }
            // Once the reference is cleared, later list passes skip the L call until a channel
            // stores a client again.
            channelClientRef.element = null
            val factory = composer.j(pp.i_2.f) as pp.f_2
            val user = userState.value as User?
            val title = ff.tb_2.d(R.string.FacqPRO_NEW_MESSAGING_MY_CONVERSATIONS_TITLE, composer)
            val connection = connectionState.value as ConnectionState?
            var onChannelClick = composer.N()
            if (onChannelClick === empty) {
                onChannelClick = g1.b_2(11)
                composer.m0(onChannelClick)
            }
            var onBack = composer.N()
            if (onBack === empty) {
                onBack = a2.m_2(19)
                composer.m0(onBack)
            }
            // onChannelClick and onBack are remembered with only the sentinel check, so each is
            // built once and then reused.
            factory.R(title, user, connection, onChannelClick as (Any?) -> Unit, onBack as () -> Unit, composer)
            composer.q(false)
            return Unit
        }
        composer.b0(531041962)
        composer.q(false)
        return Unit
    }
}
