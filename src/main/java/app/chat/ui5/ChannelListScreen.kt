/*
 * Draws a channel list in a full-size box and adds two overlays: an options menu for a channel
 * kept in a stored holder, and handling for the pending action read from listViewModel.r. The
 * `changed` bits are widened into `dirty`, one slot per parameter. Each stored lambda is rebuilt
 * only when its inputs' slots report a change or nothing is stored yet. Delete actions show a
 * confirmation dialog. Other action kinds are carried out at once: listViewModel.f is called, and
 * pin, unpin, archive, unarchive and one further kind enqueue a client request.
 */
package app.chat.ui5

import app.chat.u1_2
import app.chat.filters.k
import app.compose.lambda.f_2
import be.facq.pro.R
import app.chat4.tb_2
import app.chat.support.v6_2
import app.chat.support.y9_2
import h3.d_2
import h3.n_2
import h4.g_2
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.User
import k1.p_2
import k1.u_2
import k1.y1_2
import ks.j
import t2.h_2
import t2.m_2
import t2.q_2
import t2.w0_2

/**
 * Each value wraps an empty two-argument lambda with false and its own integer key; DeletedType is
 * passed into the list call below.
 */
internal val CanMuteChannelState = f_2({ _: q_2, _: Int -> }, false, 37025160)
internal val DeletedType = f_2({ _: q_2, _: Int -> }, false, 1078693341)
internal val SwipedChannelState = f_2({ _: q_2, _: Int -> }, false, 1339323589)

fun ChannelList(
    listViewModel: k,
    onChannelClick: (Channel) -> Unit,
    onAction: ((Channel) -> Unit)?,
    composer: q_2,
    changed: Int,
    defaults: Int,
) {
    // The client is used only by the action branches below, for logging and for building and
    // enqueuing requests.
    val client = listViewModel.b
    composer.d0(-454989711)
    // The listViewModel slot uses bits 1–3. When the caller left it open (changed and 6 is 0), bit
    // 8 chooses composer.h over composer.f, and a true result stores 4, otherwise 2; e.g. changed
    // = 0 with f returning true gives dirty = 4.
    var dirty = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) composer.f(listViewModel) else composer.h(listViewModel)) 4 else 2) or changed
    } else {
        changed
    }
    // onChannelClick uses bits 4–6 the same way: 32 when composer.h reports true, 16 otherwise.
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer.h(onChannelClick)) 32 else 16
    }
    // Bit 4 of defaults means onAction was not supplied: its slot is forced to 0x180 and the
    // callback is nulled below, so clicks fall back to onChannelClick.
    val actionDefaulted = defaults and 4
    var actionCallback = onAction
    if (actionDefaulted != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or if (composer.h(onAction)) 256 else 128
    }
    // The second argument is false only when dirty masked with 0x93 equals 146, e.g. 2 | 16 | 128
    // with bit 1 clear. Any slot value of 4, 32 or 256, or the bit 1 set by the restart lambda,
    // makes it true. When composer.S returns false, composer.V is called instead of drawing.
    if (composer.S(dirty and 1, (dirty and 0x93) != 146)) {
        if (actionDefaulted != 0) {
            actionCallback = null
        }
        val empty = m_2.a
        // When composer.N returns the empty marker m_2.a, a new h_2.B(null) holder is created and
        // passed to composer.m0; otherwise the returned object is reused. The same check guards
        // every stored lambda below.
        var storedState = composer.N()
        if (storedState === empty) {
            storedState = h_2.B(null)
            composer.m0(storedState)
        }
        val selectedChannel = storedState as w0_2
        // user is read from listViewModel.t through h_2.o and is used only as the menu's current
        // user.
        val user = h_2.o(listViewModel.t, composer)
        val modes = listViewModel.r.value as ks.c_2?
        val boxModifier = y1_2.b(n_2.X, 1.0f)
        val measurePolicy = p_2.d(d_2.X, false)
        val compoundHash = composer.T.hashCode()
        val localMap = composer.l()
        val materialized = h3.a_2.c(boxModifier, composer)
        val factory = g_2.b
        // Opened here and closed by composer.q(true) at the end of this branch; when composer.S is
        // true, factory goes to composer.k, otherwise composer.p0 is called.
        composer.f0()
        if (composer.S) {
            composer.k(factory)
        } else {
            composer.p0()
        }
        h_2.I(measurePolicy, g_2.f, composer)
        h_2.I(localMap, g_2.e, composer)
        h_2.z(composer, compoundHash, g_2.g)
        h_2.E(composer, g_2.h)
        h_2.I(materialized, g_2.d, composer)
        val popups = y1_2.b(n_2.X, 1.0f)
        // The click lambda captures both callbacks, so it is rebuilt when onAction's slot reads
        // exactly 256 or onChannelClick's reads 32.
        val clickChanged = ((dirty and 0x380) == 256) or ((dirty and 0x70) == 32)
        var clickHandler = composer.N()
        if (clickChanged || clickHandler === empty) {
            // When onAction is present, it replaces onChannelClick rather than running alongside
            // it.
            clickHandler = { channel: Channel ->
                val callback = actionCallback
                if (callback != null) callback(channel) else onChannelClick(channel)
            }
            composer.m0(clickHandler)
        }
        var longClickHandler = composer.N()
        // The long-click lambda captures nothing, so it is built only when nothing is stored, and
        // it does nothing.
        if (longClickHandler === empty) {
            longClickHandler = { _: Channel -> }
            composer.m0(longClickHandler)
        }
        // The final flags shift listViewModel's slot from bits 1–3 to bits 7–9 (e.g. 4 shl 6 =
        // 256, 2 shl 6 = 128), masked with 0x380 so no other slot leaks in.
        io.g_2.a(
            popups, null, listViewModel, null, null,
            clickHandler as (Channel) -> Unit,
            longClickHandler as (Channel) -> Unit,
            null, DeletedType, null, null, null, null, null, null, null,
            composer, ((dirty shl 6) and 0x380) or 0x6180206
        )
        // The menu shows only while the holder contains a Channel; both of its handlers reset the
        // holder to null.
        val channel = selectedChannel.value as Channel?
        if (channel == null) {
            // Every branch here and below wraps its work in composer.b0 with a distinct integer
            // and a matching composer.q(false), so both sides of each if make the same pair of
            // calls.
            composer.b0(1165634892)
            composer.q(false)
        } else {
            composer.b0(1165634893)
            val menuModifier = u_2.a.a(y1_2.p(y1_2.c(n_2.X, 1.0f), 3), d_2.v0)
            val currentUser = user.value as User?
            val optionChanged = (dirty and 0xe) == 4 || (dirty and 8) != 0 && composer.h(listViewModel)
            var optionHandler = composer.N()
            if (optionChanged || optionHandler === empty) {
                // Runs the chosen action through listViewModel.i, then clears the selection so the
                // menu branch is skipped next time.
                optionHandler = { channelAction: ks.c_2 ->
                    listViewModel.i(channelAction)
                    selectedChannel.value = null
                }
                composer.m0(optionHandler)
            }
            val dismissChanged = (dirty and 0xe) == 4 || (dirty and 8) != 0 && composer.h(listViewModel)
            var dismissHandler = composer.N()
            if (dismissChanged || dismissHandler === empty) {
                dismissHandler = { selectedChannel.value = null }
                composer.m0(dismissHandler)
            }
            v6_2.b(
                channel,
                currentUser,
                optionHandler as (ks.c_2) -> Unit,
                dismissHandler as () -> Unit,
                menuModifier,
                null,
                null,
                0L,
                null,
                null,
                composer,
                48
            )
            composer.q(false)
        }
        // modes was read once from listViewModel.r near the top, so this pass acts on the value it
        // had at that moment.
        if (modes == null) {
            composer.b0(1166324890)
            composer.q(false)
        } else {
            composer.b0(1166324891)
            // Only this kind shows a dialog: confirm passes the same modes object to
            // listViewModel.i, and cancel calls listViewModel.f.
            if (modes is ks.d_2) {
                composer.b0(895748171)
                val title = tb_2.d(
                    R.string.stream_compose_selected_channel_menu_delete_conversation_confirmation_title,
                    composer
                )
                val message = tb_2.d(R.string.FacqPRO_CHAT_DELETE_CHANNEL_CONFIRM, composer)
                val viewModelBits = dirty and 0xe
                // The non-short-circuit or calls composer.h(modes) on every pass, even when the
                // view-model test is already true, so a new modes object also rebuilds the confirm
                // lambda.
                val confirmChanged =
                    (viewModelBits == 4 || (dirty and 8) != 0 && composer.h(listViewModel)) or composer.h(modes)
                var confirmHandler = composer.N()
                if (confirmChanged || confirmHandler === empty) {
                    confirmHandler = { listViewModel.i(modes) }
                    composer.m0(confirmHandler)
                }
                val cancelChanged = viewModelBits == 4 || (dirty and 8) != 0 && composer.h(listViewModel)
                var cancelHandler = composer.N()
                if (cancelChanged || cancelHandler === empty) {
                    cancelHandler = { listViewModel.f() }
                    composer.m0(cancelHandler)
                }
                y9_2.b(
                    title,
                    message,
                    confirmHandler as () -> Unit,
                    cancelHandler as () -> Unit,
                    null,
                    false,
                    composer,
                    0,
                    48
                )
                composer.q(false)
            } else if (modes is ks.k) {
                composer.b0(896360545)
                composer.q(false)
                listViewModel.f()
            } else if (modes is ks.f_2) {
                composer.b0(860204471)
                composer.q(false)
                val chatChannel = modes.a
                listViewModel.f()
                // Builds a request from the channel's type and id through client.b.p and enqueues
                // it.
                client.b.p(chatChannel.type, chatChannel.id).enqueue()
            } else if (modes is ks.i_2) {
                composer.b0(860206841)
                composer.q(false)
                listViewModel.f()
                throw NullPointerException()
            } else if (modes is ks.g_2) {
                composer.b0(860209174)
                composer.q(false)
                val chatChannel = modes.a
                listViewModel.f()
                val channelType = chatChannel.type
                val channelId = chatChannel.id
                val logger = client.q()
                val tag = logger.a
                val level = vs.e_2.DEBUG
                // The debug message is built only when logger.c.p accepts DEBUG for this tag.
                if (logger.c.p(level, tag)) {
                    logger.b.a(level, tag, "[pinChannel] channelType: $channelType, channelId: $channelId", null)
                }
                // Pinning passes a map with pinned set to true, null for the list and 16 last;
                // unpinning below passes null for the map, a list naming the key and 8.
                val filteredChatChannel: Map<String, Boolean> = mapOf("pinned" to true)
                val userId = client.o()?.id ?: ""
                u1_2.x(client, channelType, channelId, userId, filteredChatChannel, null, 16).enqueue()
            } else if (modes is j) {
                composer.b0(860211480)
                composer.q(false)
                val chatChannel = modes.a
                listViewModel.f()
                val channelType = chatChannel.type
                val channelId = chatChannel.id
                val logger = client.q()
                val tag = logger.a
                val level = vs.e_2.DEBUG
                if (logger.c.p(level, tag)) {
                    logger.b.a(level, tag, "[unpinChannel] channelType: $channelType, channelId: $channelId", null)
                }
                val userId = client.o()?.id ?: ""
                val pattern = "pinned"
                u1_2.x(
                    client,
                    channelType,
                    channelId,
                    userId,
                    null,
                    listOf(pattern),
                    8
                ).enqueue()
            } else if (modes is ks.a_2) {
                composer.b0(860213914)
                composer.q(false)
                val chatChannel = modes.a
                listViewModel.f()
                val channelType = chatChannel.type
                val channelId = chatChannel.id
                val logger = client.q()
                val tag = logger.a
                val level = vs.e_2.DEBUG
                if (logger.c.p(level, tag)) {
                    logger.b.a(level, tag, "[archiveChannel] channelType: $channelType, channelId: $channelId", null)
                }
                // Archive and unarchive follow the same pattern as pin and unpin, using the
                // archived key.
                val filteredChatChannel: Map<String, Boolean> = mapOf("archived" to true)
                val userId = client.o()?.id ?: ""
                u1_2.x(client, channelType, channelId, userId, filteredChatChannel, null, 16).enqueue()
            } else if (modes is ks.h_2) {
                composer.b0(860216476)
                composer.q(false)
                val chatChannel = modes.a
                listViewModel.f()
                val channelType = chatChannel.type
                val channelId = chatChannel.id
                val logger = client.q()
                val tag = logger.a
                val level = vs.e_2.DEBUG
                if (logger.c.p(level, tag)) {
                    logger.b.a(level, tag, "[unarchiveChannel]channelType: $channelType, channelId: $channelId", null)
                }
                val userId = client.o()?.id ?: ""
                val pattern = "archived"
                u1_2.x(
                    client,
                    channelType,
                    channelId,
                    userId,
                    null,
                    listOf(pattern),
                    8
                ).enqueue()
            } else {
                // Any other action kind goes straight to listViewModel.i.
                composer.b0(860218616)
                composer.q(false)
                listViewModel.i(modes)
            }
            composer.q(false)
        }
        composer.q(true)
    } else {
        composer.V()
    }
    // The restart lambda calls ChannelList again with changed or 1; the set bit 1 keeps dirty and
    // 0x93 from equalling 146, so composer.S gets true. It passes actionCallback, which is null
    // when onAction was defaulted.
    composer.t()?.d = { restartComposer: q_2, _: Int ->
        ChannelList(listViewModel, onChannelClick, actionCallback, restartComposer, changed or 1, defaults)
    }
}
