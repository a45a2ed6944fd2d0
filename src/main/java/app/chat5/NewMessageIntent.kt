package app.chat5

import android.content.Intent
import android.net.Uri
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message

/**
 * The intent a new chat message's notification opens (SwitchLambda case 23, lowered with that
 * merged class, out of the build): the app's link to the channel, sampleapp://chat/{channelId}.
 */
fun newMessageIntent(message: Message, channel: Channel): Intent {
    val uri = Uri.parse("sampleapp://chat/${channel.id}")
    // FLAG_ACTIVITY_NEW_TASK lets the intent be started from a context that is not an Activity.
    return Intent(Intent.ACTION_VIEW, uri).apply {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
