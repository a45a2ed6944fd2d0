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
import app.scaffold.MainScaffoldScope
import be.facq.pro.R
import io.uad.template.presentation.screens.ask.AskScreenArgs
import io.uad.template.presentation.screens.main.ChannelInfoScreenArgs
import io.uad.template.presentation.screens.main.ChannelsScreenArgs
import org.koin.compose.koinInject
import ui.SectionTitle

/** The Ask tab: the messaging section (ComposableRoutes case 0). */
@Composable
fun AskContent(deps: MainScaffoldScope, host: NavHostController, args: AskScreenArgs) {
    Column(Modifier.fillMaxSize().padding(deps.paddingValues)) { ChannelsScreen(host) }
}

/**
 * A channel (ComposableRoutes case 1): with a channel id (its cid), the conversation (its name
 * opening its info); without one, all the user's conversations, each opening its own.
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
        MessagesContent(navigator, cid, onChannelInfo = { host.navigate(ChannelInfoScreenArgs(cid)) })
    }
}
