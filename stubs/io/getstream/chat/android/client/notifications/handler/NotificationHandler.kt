// Stands in for the Stream Chat SDK's push notification configuration and handler (not served here):
// NotificationConfig holds the app's push defaults, NotificationHandler shows a chat push, and
// MessagingStyleNotificationHandler (the SDK's default one) shows it as a notification of the
// message, opening the intent the app builds for it and offering the actions the app gives.
package io.getstream.chat.android.client.notifications.handler

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.PushMessage

/** Which pushes are shown: by their event type, and the ones ignored. */
class NotificationConfig(
    val shouldShowNotification: (eventType: String) -> Boolean,
    val ignorePushMessage: (PushMessage) -> Boolean,
)

interface NotificationHandler {
    fun showNotification(channel: Channel, message: Message)
}

class MessagingStyleNotificationHandler(
    private val context: Context,
    private val newMessageIntent: (Message, Channel) -> Intent,
    private val notificationActions: (notificationId: Int, Channel, Message) -> List<NotificationCompat.Action>,
) : NotificationHandler {

    override fun showNotification(channel: Channel, message: Message) {
        val manager = (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "Chat", NotificationManager.IMPORTANCE_HIGH))
        val notificationId = channel.cid.hashCode()
        val open = PendingIntent.getActivity(
            context, notificationId, newMessageIntent(message, channel),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )
        val sender = message.user.name.ifEmpty { message.user.id }
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.stat_notify_chat)
            .setContentTitle(channel.name.ifEmpty { sender })
            .setContentText(message.text)
            .setStyle(NotificationCompat.MessagingStyle(sender).addMessage(message.text, message.createdAt?.time ?: 0L, sender))
            .setContentIntent(open)
            .setAutoCancel(true)
            .apply { notificationActions(notificationId, channel, message).forEach { addAction(it) } }
            .build()
        manager.notify(notificationId, notification)
    }

    private companion object {
        const val CHANNEL_ID = "stream_chat_messages"
    }
}
