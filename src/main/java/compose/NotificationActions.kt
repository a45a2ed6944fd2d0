package compose

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.RemoteInput
import be.facq.pro.R
import io.getstream.chat.android.client.receivers.NotificationMessageReceiver
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message

/**
 * A chat notification's actions (ComposeLambda case 1, lowered with that merged class, out of the
 * build): mark as read, and reply with text typed in the notification; both go to
 * NotificationMessageReceiver with the channel's id and type, under the notification's id.
 */
fun notificationActions(context: Context, notificationId: Int, channel: Channel, message: Message): List<NotificationCompat.Action> {
    val readIntent = Intent(context, NotificationMessageReceiver::class.java)
    readIntent.putExtra("id", channel.id)
    readIntent.putExtra("type", channel.type)
    readIntent.action = "io.getstream.chat.android.READ"
    readIntent.putExtra("message_id", message.id)
    val readBroadcast = PendingIntent.getBroadcast(context, notificationId, readIntent, NotificationMessageReceiver.READ_PENDING_INTENT_FLAGS)
    val read = NotificationCompat.Action.Builder(android.R.drawable.ic_menu_view, context.getString(R.string.stream_chat_notification_read), readBroadcast).build()

    val replyIntent = Intent(context, NotificationMessageReceiver::class.java)
    replyIntent.putExtra("id", channel.id)
    replyIntent.putExtra("type", channel.type)
    replyIntent.action = "io.getstream.chat.android.REPLY"
    val replyBroadcast = PendingIntent.getBroadcast(context, notificationId, replyIntent, NotificationMessageReceiver.REPLY_PENDING_INTENT_FLAGS)
    val remoteInput = RemoteInput.Builder(NotificationMessageReceiver.KEY_TEXT_REPLY)
        .setLabel(context.getString(R.string.stream_chat_notification_type_hint))
        .build()
    val reply = NotificationCompat.Action.Builder(android.R.drawable.ic_menu_send, context.getString(R.string.stream_chat_notification_reply), replyBroadcast)
        .addRemoteInput(remoteInput)
        .build()
    return listOf(read, reply)
}
