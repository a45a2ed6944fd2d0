package extra

import app.channels.ChannelsNavigator
import app.channels.MessagingViewModel
import app.chat8.ChatTokenSync
import app.signin2.ClientHolder
import io.getstream.chat.android.client.ChatClient
import kotlinx.coroutines.Dispatchers
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/** The Ask tab's chat: the token sync (a "corpo" GraphQL call), the chat client and the messaging section. */
val chatDefinitions = module {
    single { ChatTokenSync(ClientHolder(get(named("corpo")))) }
    single { ChatClient.Builder("YOUR_STREAM_API_KEY", androidContext()).build() }
    single { ChannelsNavigator(get()) }
    viewModel { MessagingViewModel(get(), null, get(), get(), get(), Dispatchers.IO, get(), get()) }
}
