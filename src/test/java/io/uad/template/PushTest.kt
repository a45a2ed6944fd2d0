package io.uad.template

import android.app.ActivityManager
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Bitmap
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.messaging.FirebaseMessagingService
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A push message that arrives while the app is in the background is shown as a notification with
 * its image; tapping it opens the app on the message's link (storeapp://catalogues).
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "fr-rBE")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PushTest : LauncherTest() {

    @Test
    fun aPushMessageIsShownAndItsTapOpensTheLinkedScreen() {
        app.start()
        compose.tap("Continuer")
        val context = ApplicationProvider.getApplicationContext<Application>()
        // The app goes to the background: no process of it in the foreground.
        shadowOf(context.getSystemService(ActivityManager::class.java)).setProcesses(emptyList())
        val image = File.createTempFile("push", ".png").apply {
            outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val message = Intent("com.google.android.c2dm.intent.RECEIVE")
            .putExtra("gcm.n.e", "1")
            .putExtra("gcm.n.title", "Nouveaux catalogues")
            .putExtra("gcm.n.body", "Découvrez-les dans l'app")
            .putExtra("gcm.n.image", image.toURI().toString())
            .putExtra("gcm.n.link_android", "storeapp://catalogues")
        // Delivered as the system does: to the service the app declares for messaging events, off the main thread.
        val declared = context.packageManager.resolveService(Intent(MESSAGING_EVENT).setPackage(context.packageName), 0)
        @Suppress("UNCHECKED_CAST")
        val service = Robolectric.setupService(Class.forName(declared!!.serviceInfo.name) as Class<FirebaseMessagingService>)
        Thread { service.handleIntent(message) }.apply { start() }.join()

        val notification = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Nouveaux catalogues", notification.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertNotNull(notification.getLargeIcon())
        val tap = shadowOf(notification.contentIntent).savedIntent
        ActivityScenario.launch<android.app.Activity>(tap).use {
            compose.waitForIdle()
            compose.onAllNodesWithText("Parcourez nos derniers catalogues.").onFirst().assertIsDisplayed()
        }
    }

    private companion object {
        const val MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT"
    }
}
