package app.channels

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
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
    LaunchedEffect(Unit) { MessagingTask(viewModel, null, 1).invoke(this) }
    LaunchedEffect(Unit) { viewModel.stateFlow.collect { navController.navigate(it as ChannelsScreenArgs) } }
    fun open(channelId: String?) = viewModel.viewModelScope.launch { viewModel.queryFlow.send(ChannelsScreenArgs(channelId)) }
    ChannelsContent(
        scope = viewModel.navigator,
        onNewConversation = {
            val name = SimpleDateFormat("dd/MM", Locale.getDefault()).format(Date())
            viewModel.viewModelScope.launch { MessagingTask(viewModel, null, 3, name).invoke(this) }
        },
        onBack = { channel -> open(channel.cid) },
        onAllConversations = { open(null) },
        onLogOut = { viewModel.viewModelScope.launch { MessagingTask(viewModel, null, 2).invoke(this) } },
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
        Box(Modifier.weight(1f).fillMaxWidth()) {
            when (state) {
                MessagingReady -> ChannelList(scope, onBack)
                MessagingLoggedOut -> InfoText(Modifier.padding(16.dp), stringResource(R.string.FacqPRO_NEW_MESSAGING_LOGGED_OUT))
                MessagingEmpty -> InfoText(Modifier.padding(16.dp), stringResource(R.string.FacqPRO_NEW_MESSAGING_EMPTY_STATE))
                else -> Unit
            }
        }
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

/** The user's channels, each with its name and last message; a tap hands the channel on. */
@Composable
fun ChannelList(scope: ChannelsNavigator, onChannelClick: (Channel) -> Unit, modifier: Modifier = Modifier) {
    val channels by scope.channels.collectAsState()
    if (channels.isEmpty()) {
        InfoText(modifier.padding(16.dp), stringResource(R.string.FacqPRO_NEW_MESSAGING_EMPTY_STATE))
        return
    }
    LazyColumn(modifier.fillMaxSize()) {
        items(channels, key = { it.cid }) { channel ->
            Column(Modifier.fillMaxWidth().clickable { onChannelClick(channel) }.padding(horizontal = 16.dp, vertical = 12.dp)) {
                Text(channel.name.ifEmpty { stringResource(R.string.stream_ui_channel_list_untitled_channel) }, style = MaterialTheme.typography.titleMedium)
                channel.messages.lastOrNull()?.let { Text(it.text, style = MaterialTheme.typography.bodyMedium, maxLines = 1) }
            }
            HorizontalDivider()
        }
    }
}
