/*
 * Draws the Ask tab's chat destinations: the tab itself, one conversation or the list of them, a
 * conversation's info with its actions, and its pinned messages. Each takes the main scaffold
 * scope for its padding and the host controller to move on. Channel data comes from the
 * Koin-provided ChannelsNavigator, whose client queries a channel by the two halves of its
 * "type:id" cid. The cid travels in the route arguments from the list to a conversation, its info
 * and its pinned messages, and a pinned message leads back to the conversation.
 */
package app.navigation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.channels.ChannelList
import app.channels.ChannelsNavigator
import app.channels.ChannelsScreen
import app.channels.MessagesContent
import app.channels.isMedia
import app.scaffold.MainScaffoldScope
import be.facq.pro.R
import io.uad.template.presentation.screens.ask.AskScreenArgs
import io.uad.template.presentation.screens.main.ChannelInfoScreenArgs
import io.uad.template.presentation.screens.main.ChannelsScreenArgs
import org.koin.compose.koinInject
import ui.SectionTitle
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import app.channels.ChannelAction
import io.getstream.chat.android.models.Channel
import io.getstream.result.Result
import io.uad.template.presentation.screens.main.PinnedMessageScreenArgs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.InfoText
import java.text.DateFormat

/** The Ask tab: the messaging section (ComposableRoutes case 0). */
@Composable
fun AskContent(deps: MainScaffoldScope, host: NavHostController, args: AskScreenArgs) {
    Column(Modifier.fillMaxSize().padding(deps.paddingValues)) { ChannelsScreen(host) }
}

/**
 * A channel (ComposableRoutes case 1): with a channel id (its cid, or its id from a notification's link), the conversation (its name
 * opening its info); without one, all the user's conversations, each opening its own.
 */
@Composable
fun ChannelContent(deps: MainScaffoldScope, host: NavHostController, args: ChannelsScreenArgs) {
    // Koin supplies the navigator that serves both the list and the conversation below.
    val navigator = koinInject<ChannelsNavigator>()
    Column(Modifier.fillMaxSize().padding(deps.paddingValues)) {
        // A notification's link (sampleapp://chat/{channelId}) names the channel by its id: the app's channels are "messaging" ones.
        val cid = args.channelId?.let { if (':' in it) it else "messaging:$it" }
        // Worked example: channelId "42" becomes "messaging:42" and "team:42" stays as is; no
        // channelId leaves cid null, which shows the conversation list instead.
        if (cid == null) {
            SectionTitle(stringResource(R.string.FacqPRO_NEW_MESSAGING_MY_CONVERSATIONS_TITLE), Modifier.padding(16.dp))
            // A tapped channel opens this same destination with its cid, so the conversation is
            // stacked above the list and back returns to it.
            ChannelList(navigator, { host.navigate(ChannelsScreenArgs(it.cid)) })
            return@Column
        }
        // The info screen gets the normalized cid, which it splits back into type and id.
        MessagesContent(navigator, cid, onChannelInfo = { host.navigate(ChannelInfoScreenArgs(cid)) })
    }
}

/**
 * A channel's info (ComposableRoutes case 2): its members, its photos and videos, its pinned messages, mute or unmute,
 * leave, and delete after its confirmation; leaving or deleting goes back to the Ask tab.
 */
@Composable
fun ChannelInfoContent(deps: MainScaffoldScope, host: NavHostController, args: ChannelInfoScreenArgs) {
    val navigator = koinInject<ChannelsNavigator>()
    val scope = rememberCoroutineScope()
    var channel by remember { mutableStateOf<Channel?>(null) }
    var confirmDelete by remember { mutableStateOf(false) }
    suspend fun reload() {
        // Expects a "type:id" cid; limit 2 keeps later colons in the id, so "messaging:a:b" gives
        // type "messaging" and id "a:b".
        val (type, id) = args.channelId.split(':', limit = 2)
        // Any result other than success sets channel to null, which blanks a screen already drawn.
        channel = (navigator.client.queryChannel(type, id).await() as? Result.Success)?.value
    }
    LaunchedEffect(args.channelId) { reload() }
    // Launched in the composition's scope, so the action is cancelled if the screen leaves
    // composition, and it does nothing while no channel is loaded; leave and delete pop to the Ask
    // tab, which stays on the stack, while mute reloads the channel.
    fun run(action: ChannelAction, leaves: Boolean) = scope.launch {
        navigator.perform(channel ?: return@launch, action)
        // The navigation's lifecycles change on the main thread only (the call may resume elsewhere).
        if (leaves) withContext(Dispatchers.Main) { host.popBackStack(AskScreenArgs, false) } else reload()
    }
    // Until the channel is loaded the screen draws nothing, the delete dialog included.
    val c = channel ?: return
    Column(Modifier.fillMaxSize().padding(deps.paddingValues).verticalScroll(rememberScrollState())) {
        // An empty name falls back to the untitled-channel text; members likewise fall back from
        // name to user id.
        SectionTitle(c.name.ifEmpty { stringResource(R.string.stream_ui_channel_list_untitled_channel) }, Modifier.padding(16.dp))
        Text(stringResource(R.string.stream_ui_channel_info_members), Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.titleSmall)
        c.members.forEach { Text(it.user.name.ifEmpty { it.user.id }, Modifier.padding(horizontal = 16.dp, vertical = 4.dp)) }
        // Its media (MediaAttachmentsClick's list): the images and videos of the messages the chat server keeps, newest first.
        Text(stringResource(R.string.stream_ui_channel_info_option_media_attachments), Modifier.padding(start = 16.dp, top = 8.dp), style = MaterialTheme.typography.titleSmall)
        // Worked example: m1 with media a and m2 with media b and c, none deleted, flatten to a,
        // b, c and are listed c, b, a.
        c.messages.filter { it.deletedAt == null }.flatMap { m -> m.attachments.filter { it.isMedia } }.asReversed().forEach { Text("📎 ${it.name}", Modifier.padding(horizontal = 16.dp, vertical = 4.dp)) }
        HorizontalDivider(Modifier.padding(top = 8.dp))
        // A local row helper: each option is a full-width clickable line of bodyLarge text.
        @Composable fun option(text: Int, onClick: () -> Unit) =
            Text(stringResource(text), Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp), style = MaterialTheme.typography.bodyLarge)
        option(R.string.stream_ui_channel_info_option_pinned_messages) { host.navigate(PinnedMessageScreenArgs(c.cid)) }
        // The label follows the membership's current mute flag; a null membership counts as not
        // muted.
        option(if (c.membership?.notificationsMuted == true) R.string.stream_compose_selected_channel_menu_unmute_channel else R.string.stream_compose_selected_channel_menu_mute_channel) { run(ChannelAction.Mute, false) }
        option(R.string.stream_ui_channel_info_option_leave_conversation) { run(ChannelAction.Leave, true) }
        option(R.string.stream_ui_channel_info_option_delete_conversation) { confirmDelete = true }
    }
    // Drawn after the column, over it; confirm clears the flag before running the delete, so the
    // dialog closes first.
    if (confirmDelete) AlertDialog(
        onDismissRequest = { confirmDelete = false },
        title = { Text(stringResource(R.string.stream_compose_selected_channel_menu_delete_conversation_confirmation_title)) },
        text = { Text(stringResource(R.string.FacqPRO_CHAT_DELETE_CHANNEL_CONFIRM)) },
        confirmButton = { TextButton({ confirmDelete = false; run(ChannelAction.Delete, true) }) { Text(stringResource(R.string.stream_compose_confirm)) } },
        dismissButton = { TextButton({ confirmDelete = false }) { Text(stringResource(R.string.stream_compose_cancel)) } },
    )
}

/** A channel's pinned messages (PinnedMessageRoute's screen), each with its author and date; a tap opens the conversation. */
@Composable
fun PinnedMessagesContent(deps: MainScaffoldScope, host: NavHostController, args: PinnedMessageScreenArgs) {
    val navigator = koinInject<ChannelsNavigator>()
    // Keyed on the cid and null until the query succeeds; the cid is split as on the info screen.
    val channel by produceState<Channel?>(null, args.channelId) {
        val (type, id) = args.channelId.split(':', limit = 2)
        value = (navigator.client.queryChannel(type, id).await() as? Result.Success)?.value
    }
    // Nothing is drawn until the channel arrives; a failed query keeps it that way.
    val pinned = channel?.pinnedMessages ?: return
    Column(Modifier.fillMaxSize().padding(deps.paddingValues)) {
        SectionTitle(stringResource(R.string.stream_ui_channel_info_option_pinned_messages), Modifier.padding(16.dp))
        if (pinned.isEmpty()) InfoText(Modifier.padding(16.dp), stringResource(R.string.stream_ui_pinned_message_list_empty_title))
        LazyColumn(Modifier.fillMaxWidth()) {
            // Rows are keyed by message id, so each keeps its identity as the list changes; the
            // keys must be unique.
            items(pinned, key = { it.id }) { m ->
                Column(Modifier.fillMaxWidth().clickable { host.navigate(ChannelsScreenArgs(args.channelId)) }.padding(horizontal = 16.dp, vertical = 8.dp)) {
                    // Author, then " · ", then the medium date in the default locale; a user
                    // without name shows its id, and a message without creation date ends in " ·
                    // ".
                    Text(m.user.name.ifEmpty { m.user.id } + " · " + m.createdAt?.let { DateFormat.getDateInstance(DateFormat.MEDIUM).format(it) }.orEmpty(), style = MaterialTheme.typography.labelSmall)
                    Text(m.text, style = MaterialTheme.typography.bodyLarge)
                }
                HorizontalDivider()
            }
        }
    }
}
