// Stands in for the Firebase push provider of Stream's push library (io.getstream.android.push.firebase,
// not served here): the app's Firebase Messaging service. A new token becomes the chat client's push
// device; a data message sent by the chat server ("sender": "stream.chat") goes to the chat client as
// a PushMessage; any other message is Firebase Messaging's own (a notification message is shown by it).
package io.getstream.android.push.firebase

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.PushMessage
import push.PushDevice

class ChatFirebaseMessagingService : FirebaseMessagingService() {
    override fun onNewToken(token: String) {
        ChatClient.setDevice(PushDevice(token, PROVIDER_NAME))
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data
        if (data["sender"] != "stream.chat") return
        val push = PushMessage(
            type = data["type"] ?: return,
            channelType = data["channel_type"] ?: return,
            channelId = data["channel_id"] ?: return,
            messageId = data["message_id"] ?: return,
        )
        ChatClient.handlePushMessage(push)
    }

    private companion object {
        const val PROVIDER_NAME = "firebase"
    }
}
