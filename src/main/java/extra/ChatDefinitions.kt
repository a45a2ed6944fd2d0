package extra

import app.channels.ChannelsNavigator
import app.channels.MessagingViewModel
import app.chat8.ChatTokenSync
import app.signin2.ClientHolder
import app.chat5.newMessageIntent
import compose.notificationActions
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.notifications.handler.MessagingStyleNotificationHandler
import io.getstream.chat.android.client.notifications.handler.NotificationConfig
import kotlinx.coroutines.Dispatchers
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/** The Ask tab's chat: the token sync (a "corpo" GraphQL call), the chat client with its pushes and the messaging section. */
val chatDefinitions = module {
    single { ChatTokenSync(ClientHolder(get(named("corpo")))) }
    single {
        val notifications = MessagingStyleNotificationHandler(androidContext(), ::newMessageIntent) { id, channel, message -> notificationActions(androidContext(), id, channel, message) }
        ChatClient.Builder("YOUR_STREAM_API_KEY", androidContext()).notifications(pushDefaults, notifications).build()
    }
    single { ChannelsNavigator(get()) }
    viewModel { MessagingViewModel(get(), null, get(), get(), get(), Dispatchers.IO, get(), get()) }
}

/**
 * The chat push defaults (app/animation/ConfigLambda kinds 14 and 15, out of the build with that
 * merged class): a push is shown for every event type except "notification.reminder_due", and none is ignored.
 */
private val pushDefaults = NotificationConfig(
    shouldShowNotification = { type ->
        when (type) {
            "message.new", "message.updated", "reaction.new" -> true
            "notification.reminder_due" -> false
            else -> true
        }
    },
    ignorePushMessage = { false },
)
