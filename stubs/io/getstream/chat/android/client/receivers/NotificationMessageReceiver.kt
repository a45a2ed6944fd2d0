// Stands in for the Stream Chat SDK's NotificationMessageReceiver (not served here): a chat
// notification's actions come here; Read marks the channel read on the chat server, Reply sends the
// text typed in the notification as a message of the channel; the notification is then removed.
package io.getstream.chat.android.client.receivers

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.RemoteInput
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Message

class NotificationMessageReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val type = intent.getStringExtra("type") ?: return
        val id = intent.getStringExtra("id") ?: return
        val client = ChatClient.instance()
        when (intent.action) {
            ACTION_READ -> client.markRead(type, id).enqueue()
            ACTION_REPLY -> {
                val text = RemoteInput.getResultsFromIntent(intent)?.getCharSequence(KEY_TEXT_REPLY)?.toString() ?: return
                client.sendMessage(type, id, Message(text = text)).enqueue()
            }
            else -> return
        }
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel("$type:$id".hashCode())
    }

    companion object {
        const val ACTION_READ = "io.getstream.chat.android.READ"
        const val ACTION_REPLY = "io.getstream.chat.android.REPLY"
        /** The key of the text typed in the Reply action. */
        const val KEY_TEXT_REPLY = "text_reply"
        const val READ_PENDING_INTENT_FLAGS = PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        /** Mutable: the system adds the typed text to the intent. */
        const val REPLY_PENDING_INTENT_FLAGS = PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    }
}
