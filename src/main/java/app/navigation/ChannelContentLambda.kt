/*
 * Packs three different composable bodies into one function object, chosen by the variant that
 * each constructor sets. Variant 0 reads viewModel.t and viewModel.s through t2.h_2.o and creates
 * a shared reference for the channel client. It then hands d6_2.a a variant 1 instance and an
 * ix.m_2 lambda. Variant 1 remembers a transition function and passes the selected channel to
 * b1.n_2.b, with a ChannelListLambda as content that shares the same reference. Variant 2 forwards
 * its seven stored values to zn.g_2.b.
 */
package app.navigation

import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.Channel
import k1.y1_2
import kotlin.jvm.internal.Ref
import app.coroutines2.d6_2
import o10.b0_2
import t2.r2_2
import t2.w0_2
import u9.y_2

@Suppress("UNCHECKED_CAST")
class ChannelContentLambda : (Any?, Any?) -> Any? {
    /**
     * The variant is fixed by the constructor used: 0 for the one taking the view model, 1 for the
     * one taking channelClientRef, and 2 for the one taking an attachment. invoke treats any value
     * other than 0 and 1 as the attachment case.
     */
    val variant: Int
    /**
     * These seven fields are untyped slots whose meaning depends on variant. Each invoke branch
     * casts them back, so a constructor and its branch must agree on which slot holds each value.
     */
    val owner: Any?
    val subject: Any?
    val source: Any?
    val scope: Any?
    val navigator: Any?
    val navigation: Any?
    val state: Any?

    constructor(
        viewModel: aq.k,
        selectedChannel: w0_2,
        screenContent: ix.w_2,
        scope: b0_2,
        navigator: p2.d_2,
        navController: y_2,
        visibleState: r2_2,
    ) {
        this.variant = 0
        this.owner = viewModel
        this.subject = selectedChannel
        this.source = screenContent
        this.scope = scope
        this.navigator = navigator
        this.navigation = navController
        this.state = visibleState
    }

    constructor(
        modifier: h3.q_2,
        attachment: Attachment,
        attachmentState: ns.b_2,
        onFirst: Function1<*, *>,
        onSecond: Function1<*, *>,
        content: Function2<*, *, *>,
        onThird: Function1<*, *>,
        marker: Int,
    ) {
        this.variant = 2
        this.owner = modifier
        this.subject = attachment
        this.source = attachmentState
        this.scope = onFirst
        this.navigator = onSecond
        this.navigation = content
        this.state = onThird
    }

    constructor(
        selectedChannel: w0_2,
        channelClientRef: Ref.ObjectRef<Any?>,
        screenContent: ix.w_2,
        scope: b0_2,
        navigator: p2.d_2,
        userState: w0_2,
        connectionState: w0_2,
    ) {
        // This constructor stores userState in state and connectionState in navigation, which is
        // the reverse of their parameter order. Branch 1 reads them back from those same slots.
        this.variant = 1
        this.subject = selectedChannel
        this.owner = channelClientRef
        this.source = screenContent
        this.scope = scope
        this.navigator = navigator
        this.state = userState
        this.navigation = connectionState
    }

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (variant) {
            0 -> {
                val viewModel = owner as aq.k
                val selectedChannel = subject as w0_2
                val screenContent = source as ix.w_2
                val coroutineScope = scope as b0_2
                val paneNavigator = navigator as p2.d_2
                val navController = navigation as y_2
                val visibleState = state as r2_2
                val composer = composerArg as t2.q_2
                val changed = changedArg as Int
                // The body runs only when composer.S returns true; its arguments are the low bit
                // of changed and whether the two low bits of changed differ from 2. Otherwise
                // composer.V is called instead. Example: changed 2 gives S(0, false).
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    // userState and connectionState are captured by the variant 1 instance below,
                    // which hands them to ChannelListLambda. That lambda reads their value on
                    // every pass.
                    val userState = t2.h_2.o(viewModel.t, composer)
                    val connectionState = t2.h_2.o(viewModel.s, composer)
                    // Holds the client of the channel currently shown
                    val channelClientRef = Ref.ObjectRef<Any?>()
                    // The same channelClientRef instance goes to the variant 1 lambda and from
                    // there to ChannelListLambda. As a result, the client stored while a channel
                    // is shown can still be read when the list is shown again.
                    d6_2.a(
                        y1_2.b(h3.n_2.X, 1.0f),
                        b3.l_2.d(
                            546754908,
                            ChannelContentLambda(
                                selectedChannel,
                                channelClientRef,
                                screenContent,
                                coroutineScope,
                                paneNavigator,
                                userState,
                                connectionState,
                            ),
                            composer,
                        ),
                        null, null, null, 0,
                        0L, 0L, null,
                        b3.l_2.d(
                            74292401,
                            ix.m_2(paneNavigator, viewModel, coroutineScope, navController, selectedChannel, visibleState, 1),
                            composer,
                        ),
                        composer,
                        805306422,
                        508,
                    )
                } else {
                    composer.V()
                }
                return Unit
            }
            1 -> {
                val selectedChannel = subject as w0_2
                val channelClientRef = owner as Ref.ObjectRef<Any?>
                val screenContent = source as ix.w_2
                val coroutineScope = scope as b0_2
                val paneNavigator = navigator as p2.d_2
                val userState = state as r2_2
                val connectionState = navigation as r2_2
                val composer = composerArg as t2.q_2
                val changed = changedArg as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    val channel = selectedChannel.value as Channel?
                    var transitionSpec = composer.N()
                    // The transition function is built with oq.a_2(22) only when composer.N
                    // returns the sentinel t2.m_2.a. It is then stored with m0, so later passes
                    // reuse the same instance.
                    if (transitionSpec === t2.m_2.a) {
                        transitionSpec = oq.a_2(22)
                        composer.m0(transitionSpec)
                    }
                    // channel may be null here. ChannelListLambda takes a channel as its second
                    // argument and shows the list when that argument is null.
                    b1.n_2.b(
                        channel,
                        null,
                        transitionSpec as (Any?) -> Any?,
                        null, null, null,
                        b3.l_2.d(
                            -44140098,
                            ChannelListLambda(
                                channelClientRef,
                                screenContent,
                                selectedChannel,
                                coroutineScope,
                                paneNavigator,
                                userState,
                                connectionState,
                            ),
                            composer,
                        ),
                        composer,
                        1573248,
                        58,
                    )
                } else {
                    composer.V()
                }
                return Unit
            }
            else -> {
                // Unlike the other two branches, this one does not test the changed bits. It
                // always calls zn.g_2.b and passes t2.h_2.L(1) instead of changedArg.
                val composer = composerArg as t2.q_2
                zn.g_2.b(
                    owner as h3.q_2,
                    subject as Attachment,
                    source as ns.b_2,
                    scope as (Any?) -> Unit,
                    navigator as (Any?) -> Unit,
                    navigation as (Any?, Any?) -> Unit,
                    state as (Any?) -> Unit,
                    composer,
                    t2.h_2.L(1),
                )
                return Unit
            }
        }
    }
}
