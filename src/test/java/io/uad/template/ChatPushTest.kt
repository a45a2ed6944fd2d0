/*
 * Plays the push path against ChatServerStandIn. A token intent delivered through app.messaging
 * must register the device for the chat user. A server-side message then arrives as a push while
 * the app is in the background, and the notification's Read and Reply actions and its content
 * intent are each exercised. The message is created on the server so the push can carry its id,
 * and every server effect is polled before it is asserted.
 */
package io.uad.template

import android.app.NotificationManager
import android.app.RemoteInput
import android.content.Intent
import android.os.Bundle
import androidx.compose.ui.test.hasText
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.receivers.NotificationMessageReceiver
import io.getstream.chat.android.models.Filters
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.chatserver.ChatServerStandIn

/** Chat pushes: the device's Firebase token is registered with the chat server; a chat push is shown with Read and Reply, and its tap opens the channel. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "fr-rBE")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatPushTest : LauncherTest() {

    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun theDeviceIsRegisteredAndAChatPushIsShownWithReadAndReplyAndItsTapOpensTheChannel() {
        app.start()
        // The token is delivered before the conversation opens; the wait below gives registration
        // time to land.
        app.messaging(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "fcm-token-1"))
        compose.openNewConversation()
        val user = ChatClient.instance().getCurrentUser()!!
        compose.awaitUntil { ChatServerStandIn.devices(user.id).isNotEmpty() }
        assertEquals(listOf("fcm-token-1"), ChatServerStandIn.devices(user.id).map { it.token })
        val channel = ChatServerStandIn.queryChannels(user.id, Filters.`in`("members", listOf(user.id)), 0, 1).single()
        val message = ChatServerStandIn.sendMessage(channel.cid, User(user.id), Message(text = "Votre commande est prête"))
        app.background(true)
        // The push names the channel type and id and the id of the message sent above.
        app.messaging(Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("sender", "stream.chat").putExtra("type", "message.new")
            .putExtra("channel_type", channel.type).putExtra("channel_id", channel.id).putExtra("message_id", message.id))

        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val notification = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Votre commande est prête", notification.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())
        assertEquals(listOf("Marquer comme lu", "Répondre"), notification.actions.map { it.title.toString() })
        // The destructuring relies on the order asserted just above: read first, reply second.
        val (read, reply) = notification.actions
        read.actionIntent.send()
        // The read holds once last-read is not before the message's creation time; a null
        // last-read keeps the wait going, since null == false is false.
        compose.awaitUntil { ChatServerStandIn.lastRead(channel.cid, user.id)?.before(message.createdAt) == false }
        assertTrue(!ChatServerStandIn.lastRead(channel.cid, user.id)!!.before(message.createdAt))
        // The reply text is attached as remote input under the receiver's reply key, as the system
        // does when the user types in the notification.
        val typed = Intent().also { RemoteInput.addResultsToIntent(reply.remoteInputs, it, Bundle().apply { putCharSequence(NotificationMessageReceiver.KEY_TEXT_REPLY, "Merci !") }) }
        reply.actionIntent.send(context, 0, typed)
        compose.awaitUntil { ChatServerStandIn.channel(channel.cid, user.id).messages.last().text == "Merci !" }
        assertEquals("Merci !", ChatServerStandIn.channel(channel.cid, user.id).messages.last().text)

        // The content intent is opened within the app's package, after which the channel must show
        // both messages and its composer.
        app.open(shadowOf(notification.contentIntent).savedIntent.setPackage(context.packageName))
        compose.awaitUntil { shown("Merci !") }
        assertTrue(shown("Votre commande est prête") && shown("Merci !") && shown("Envoyer un message"))
    }
}
