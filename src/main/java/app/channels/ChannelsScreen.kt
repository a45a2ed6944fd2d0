/*
 * Shows the messaging section and lets the user act on their channels. ChannelsScreen takes the
 * state and the ChannelsNavigator from MessagingViewModel and hands them to ChannelsContent.
 * ChannelsContent picks what to show for each state. ChannelList collects the navigator's
 * channels. A long press records a channel's cid, the menu either runs an action at once or first
 * opens a dialog, and each action runs through the navigator's perform. The selected cid and the
 * pending action together decide whether the menu or a dialog is shown.
 */
package app.channels

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import be.facq.pro.R
import buttons.PrimaryButton
import buttons.SecondaryButton
import io.getstream.chat.android.models.Channel
import io.uad.template.presentation.screens.main.ChannelsScreenArgs
import kotlinx.coroutines.launch
import org.koin.compose.viewmodel.koinViewModel
import state.MessagingEmpty
import state.MessagingLoggedOut
import state.MessagingReady
import state.MessagingState
import ui.InfoText
import ui.SectionTitle
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The Ask tab's messaging section: reaches the chat on entry, then shows the user's conversations
 * with "New conversation" (a channel named by the day's date) and "All my conversations"; a
 * conversation tapped opens (ChannelsScreenArgs, sent through the view model's queryFlow).
 */
@Composable
fun ChannelsScreen(navController: NavHostController) {
    val viewModel = koinViewModel<MessagingViewModel>()
    val state by viewModel.state.collectAsState()
    // Keyed on Unit, so the handler runs once when the screen enters the composition, not on each
    // recomposition.
    LaunchedEffect(Unit) { ClickHandler(viewModel, 0).invoke() }
    // Each value the view model's stateFlow emits is cast to ChannelsScreenArgs and used as the
    // navigation target.
    LaunchedEffect(Unit) { viewModel.stateFlow.collect { navController.navigate(it as ChannelsScreenArgs) } }
    // Opening goes through the view model's queryFlow, not straight to the navController, so the
    // navigation happens in the collector above; a null id means all conversations.
    fun open(channelId: String?) = viewModel.viewModelScope.launch { viewModel.queryFlow.send(ChannelsScreenArgs(channelId)) }
    // The name pattern is day then month, two digits each, in the device's default locale, so two
    // conversations created on the same day get the same name.
    ChannelsContent(
        scope = viewModel.navigator,
        onNewConversation = {
            val name = SimpleDateFormat("dd/MM", Locale.getDefault()).format(Date())
            viewModel.viewModelScope.launch { MessagingTask(viewModel, null, 3, name).invoke(this) }
        },
        onBack = { channel -> open(channel.cid) },
        onAllConversations = { open(null) },
        onLogOut = { ClickHandler(viewModel, 1).invoke() },
        state = state as MessagingState,
    )
}

/**
 * The section itself (ConversationsContent kind 0): the description, then by state the list, the
 * logged-out or the empty text; ready, the two buttons, logged out, the log out button.
 */
@Composable
fun ChannelsContent(
    scope: ChannelsNavigator,
    onNewConversation: () -> Unit,
    onBack: (Channel) -> Unit,
    onAllConversations: () -> Unit,
    onLogOut: () -> Unit,
    state: MessagingState,
) {
    Column(Modifier.fillMaxSize()) {
        SectionTitle(stringResource(R.string.FacqPRO_NEW_MESSAGING_DESCRIPTION), Modifier.padding(start = 16.dp, top = 40.dp, end = 16.dp, bottom = 8.dp))
        // Weight 1 gives the state area all the height left over, which keeps the buttons and the
        // bottom spacer at the foot of the column.
        Box(Modifier.weight(1f).fillMaxWidth()) {
            when (state) {
                MessagingReady -> ChannelList(scope, onBack)
                MessagingLoggedOut -> InfoText(Modifier.padding(16.dp), stringResource(R.string.FacqPRO_NEW_MESSAGING_LOGGED_OUT))
                MessagingEmpty -> InfoText(Modifier.padding(16.dp), stringResource(R.string.FacqPRO_NEW_MESSAGING_EMPTY_STATE))
                else -> Unit
            }
        }
        // States other than these three show no content and no buttons.
        when (state) {
            MessagingReady -> {
                PrimaryButton(stringResource(R.string.FacqPRO_NEW_MESSAGING_NEW_CONVERSATION), onNewConversation)
                Spacer(Modifier.height(16.dp))
                SecondaryButton(stringResource(R.string.FacqPRO_NEW_MESSAGING_ALL_MY_CONVERSATIONS), onAllConversations)
            }
            MessagingLoggedOut -> SecondaryButton(stringResource(R.string.FacqPRO_NEW_SETTINGS_LOG_OUT), onLogOut, Modifier.padding(top = 16.dp))
            else -> Unit
        }
        Spacer(Modifier.height(24.dp))
    }
}

/**
 * The user's channels, each with its name and last message; a tap hands the channel on, a long
 * press opens its menu (rename, pin, mute, archive, delete after a confirmation, leave).
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ChannelList(scope: ChannelsNavigator, onChannelClick: (Channel) -> Unit, modifier: Modifier = Modifier) {
    val channels by scope.channels.collectAsState()
    val actions = rememberCoroutineScope()
    // The channel whose menu is open, by cid: the list may be reloaded meanwhile.
    var selectedCid by remember { mutableStateOf<String?>(null) }
    // The channel is looked up again on each recomposition; if a reload removed it, selected is
    // null and run does nothing.
    val selected = channels.firstOrNull { it.cid == selectedCid }
    var pending by remember { mutableStateOf<ChannelAction?>(null) }
    // Clearing the selection and the pending action before launching closes the menu or dialog at
    // once, without waiting for the server.
    fun run(action: ChannelAction, name: String = "") {
        val channel = selected ?: return
        selectedCid = null
        pending = null
        // The coroutine belongs to the list's remembered scope, so it is cancelled if the list
        // leaves the composition.
        actions.launch { scope.perform(channel, action, name) }
    }
    // Returning early also skips the dialogs below, so a pending confirmation is not shown once
    // the list is empty.
    if (channels.isEmpty()) {
        InfoText(modifier.padding(16.dp), stringResource(R.string.FacqPRO_NEW_MESSAGING_EMPTY_STATE))
        return
    }
    LazyColumn(modifier.fillMaxSize()) {
        // Keying items by cid keeps each row's menu attached to its channel when a reload reorders
        // the list.
        items(channels, key = { it.cid }) { channel ->
            Box {
                Column(Modifier.fillMaxWidth().combinedClickable(onLongClick = { selectedCid = channel.cid }) { onChannelClick(channel) }.padding(horizontal = 16.dp, vertical = 12.dp)) {
                    // A channel with an empty name shows the untitled-channel text.
                    Text(channel.name.ifEmpty { stringResource(R.string.stream_ui_channel_list_untitled_channel) }, style = MaterialTheme.typography.titleMedium)
                    // Shows the last message in the channel's list, on one line; with no messages
                    // there is no second line.
                    channel.messages.lastOrNull()?.let { Text(it.text, style = MaterialTheme.typography.bodyMedium, maxLines = 1) }
                }
                // Closed while a dialog is pending, but selectedCid stays set so the dialog's
                // confirm can still find the channel.
                DropdownMenu(expanded = selectedCid == channel.cid && pending == null, onDismissRequest = { selectedCid = null }) {
                    val marks = channel.membership
                    fun option(text: Int, action: ChannelAction) =
                        @Composable { DropdownMenuItem(text = { Text(stringResource(text)) }, onClick = { if (action == ChannelAction.Delete || action == ChannelAction.Rename) pending = action else run(action) }) }
                    option(R.string.FacqPRO_NEW_MESSAGING_NEW_CONVERSATION_NAME, ChannelAction.Rename)()
                    // The label follows the current membership: no pinnedAt shows "pin", otherwise
                    // "unpin"; mute and archive work the same way.
                    option(if (marks?.pinnedAt == null) R.string.stream_compose_selected_channel_menu_pin_channel else R.string.stream_compose_selected_channel_menu_unpin_channel, ChannelAction.Pin)()
                    option(if (marks?.notificationsMuted != true) R.string.stream_compose_selected_channel_menu_mute_channel else R.string.stream_compose_selected_channel_menu_unmute_channel, ChannelAction.Mute)()
                    option(if (marks?.archivedAt == null) R.string.stream_compose_selected_channel_menu_archive_channel else R.string.stream_compose_selected_channel_menu_unarchive_channel, ChannelAction.Archive)()
                    option(R.string.stream_ui_channel_info_option_delete_conversation, ChannelAction.Delete)()
                    option(R.string.stream_ui_channel_info_option_leave_conversation, ChannelAction.Leave)()
                }
            }
            HorizontalDivider()
        }
    }
    // Only Delete and Rename ever become pending, so other values show no dialog.
    when (pending) {
        ChannelAction.Delete -> AlertDialog(
            onDismissRequest = { selectedCid = null; pending = null },
            title = { Text(stringResource(R.string.stream_compose_selected_channel_menu_delete_conversation_confirmation_title)) },
            text = { Text(stringResource(R.string.FacqPRO_CHAT_DELETE_CHANNEL_CONFIRM)) },
            confirmButton = { TextButton({ run(ChannelAction.Delete) }) { Text(stringResource(R.string.stream_compose_confirm)) } },
            dismissButton = { TextButton({ selectedCid = null; pending = null }) { Text(stringResource(R.string.stream_compose_cancel)) } },
        )
        ChannelAction.Rename -> {
            // Filled once with the selected channel's current name when the dialog opens, and
            // forgotten when pending leaves this branch, so each rename starts fresh.
            var name by remember { mutableStateOf(selected?.name.orEmpty()) }
            // Confirm does nothing for a blank name and trims the rest, so "  Team  " is sent as
            // "Team".
            AlertDialog(
                onDismissRequest = { selectedCid = null; pending = null },
                text = { OutlinedTextField(name, { name = it }, label = { Text(stringResource(R.string.FacqPRO_NEW_MESSAGING_NEW_CONVERSATION_NAME)) }, singleLine = true) },
                confirmButton = { TextButton({ if (name.isNotBlank()) run(ChannelAction.Rename, name.trim()) }) { Text(stringResource(R.string.stream_compose_confirm)) } },
                dismissButton = { TextButton({ selectedCid = null; pending = null }) { Text(stringResource(R.string.stream_compose_cancel)) } },
            )
        }
        else -> Unit
    }
}
