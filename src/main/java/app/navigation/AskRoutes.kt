package app.navigation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.channels.ChannelList
import app.channels.ChannelsNavigator
import app.channels.ChannelsScreen
import app.scaffold.MainScaffoldScope
import be.facq.pro.R
import io.getstream.chat.android.models.Channel
import io.getstream.result.Result
import io.uad.template.presentation.screens.ask.AskScreenArgs
import io.uad.template.presentation.screens.main.ChannelsScreenArgs
import org.koin.compose.koinInject
import ui.SectionTitle

/** The Ask tab: the messaging section (ComposableRoutes case 0). */
@Composable
fun AskContent(deps: MainScaffoldScope, host: NavHostController, args: AskScreenArgs) {
    Column(Modifier.fillMaxSize().padding(deps.paddingValues)) { ChannelsScreen(host) }
}

/**
 * A channel (ComposableRoutes case 1): with a channel id (its cid), the conversation's name and
 * messages; without one, all the user's conversations, each opening its own.
 */
@Composable
fun ChannelContent(deps: MainScaffoldScope, host: NavHostController, args: ChannelsScreenArgs) {
    val navigator = koinInject<ChannelsNavigator>()
    Column(Modifier.fillMaxSize().padding(deps.paddingValues)) {
        val cid = args.channelId
        if (cid == null) {
            SectionTitle(stringResource(R.string.FacqPRO_NEW_MESSAGING_MY_CONVERSATIONS_TITLE), Modifier.padding(16.dp))
            ChannelList(navigator, { host.navigate(ChannelsScreenArgs(it.cid)) })
            return@Column
        }
        val channel by produceState<Channel?>(null, cid) {
            val (type, id) = cid.split(':', limit = 2)
            value = (navigator.client.queryChannel(type, id).await() as? Result.Success)?.value
        }
        channel?.let { c ->
            SectionTitle(c.name.ifEmpty { stringResource(R.string.stream_ui_channel_list_untitled_channel) }, Modifier.padding(16.dp))
            LazyColumn(Modifier.weight(1f).fillMaxWidth()) {
                items(c.messages, key = { it.id }) { m ->
                    Text(m.text, Modifier.padding(horizontal = 16.dp, vertical = 8.dp), style = MaterialTheme.typography.bodyLarge)
                }
            }
        }
    }
}
