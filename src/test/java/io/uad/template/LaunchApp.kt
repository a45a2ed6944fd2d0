package io.uad.template

import android.app.Notification
import android.app.NotificationManager
import android.app.RemoteInput
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Looper
import android.webkit.WebView
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Filters
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTouchInput
import androidx.core.view.drawToBitmap
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.io.File
import java.net.URI
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendStandIn
import stubs.chatserver.ChatServerStandIn

/**
 * The start command (README): the app as Android starts it, from the launcher activity, with the
 * backend stand-in running, on a device set to Belgian French. Prints each screen's texts and
 * saves a PNG of the last one.
 *   mvn -B -q test -Dtest=LaunchApp -Dsurefire.failIfNoSpecifiedTests=false -Dsteps="tap:Services;tap:Settings"
 * Steps (separated by ';'): tap:TEXT clicks the node showing TEXT; button:TEXT clicks the button
 * showing TEXT (not a tab of the same name); type:LABEL=VALUE types VALUE into the field labelled LABEL;
 * endSessions makes the backend end every session (the next call needing one answers UNAUTHORIZED);
 * icon:DESCRIPTION clicks the node described so (an icon button); press:TEXT long-presses the node showing TEXT;
 * pick:FILE=TYPE,... answers the open file picker with those device files (stubs/device);
 * permission:allow / permission:deny answers the system's permission request; link:URL has the shown web page follow
 * URL (relative to the page, or absolute such as tel:) as a tapped link; open:URI opens URI from outside (a deep link);
 * a disabled control (printed "disabled") does not respond to tap: or button:;
 * background / foreground sends the app to the background and brings it back; token:TOKEN gives the app a new
 * Firebase token; chatPush delivers the chat server's push for the newest message of the user's newest conversation;
 * notification:open taps the shown notification, notification:ACTION[=TEXT] its action (Reply with the typed TEXT);
 * answer:TEXT has the support contact send TEXT in the user's newest conversation (the last one the backend made) through the chat server (pushed,
 * as Firebase does, to the user's registered devices while the app is in the background).
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "fr-rBE")
class LaunchApp : LauncherTest() {

    @Test
    fun launch() {
        val backend = app.start(onSplash = ::printScreen, onStarted = ::reportStarted, onboardingSeen = false)
        println("=== backend stand-in at ${backend.baseUrl}")
        printScreen()
        val steps = System.getProperty("steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }
        for (step in steps) {
            println("=== step: $step")
            when {
                step.startsWith("tap:") -> compose.tap(step.removePrefix("tap:"))
                step.startsWith("button:") -> compose.tapButton(step.removePrefix("button:"))
                step.startsWith("type:") -> {
                    val (label, value) = step.removePrefix("type:").split('=', limit = 2)
                    compose.onAllNodes(hasSetTextAction() and hasText(label)).onFirst().performTextInput(value)
                }
                step == "endSessions" -> backend.endSessions()
                step.startsWith("icon:") -> compose.onAllNodesWithContentDescription(step.removePrefix("icon:")).onFirst().performClick()
                step == "background" || step == "foreground" -> app.background(step == "background")
                step.startsWith("pick:") -> app.pick(*step.removePrefix("pick:").split(',').map { it.split('=', limit = 2).let { (path, type) -> File(path) to type } }.toTypedArray())
                step.startsWith("permission:") -> app.answerPermissions(step == "permission:allow")
                step.startsWith("link:") -> link(step.removePrefix("link:"))
                step.startsWith("open:") -> app.open(Intent(Intent.ACTION_VIEW, Uri.parse(step.removePrefix("open:"))).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .let { it.setClassName(app.current!!, app.current!!.packageManager.resolveActivity(it, PackageManager.MATCH_DEFAULT_ONLY)!!.activityInfo.name) })
                step.startsWith("press:") -> compose.onAllNodesWithText(step.removePrefix("press:")).onFirst().performTouchInput { longClick() }
                step == "scrollTop" -> compose.onNode(hasScrollToIndexAction()).performScrollToIndex(0)
                step.startsWith("token:") -> app.messaging(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", step.removePrefix("token:")))
                step == "chatPush" -> chatPush()
                step.startsWith("notification:") -> notification(step.removePrefix("notification:"))
                step.startsWith("answer:") -> answer(step.removePrefix("answer:"))
                else -> error("unknown step $step")
            }
            // Lets the screen's timed effects (delays, animations) run a second.
            compose.mainClock.advanceTimeBy(1_000)
            compose.awaitUntil(timeoutMs = 1_000) { false }
            app.awaitStartedActivity(timeoutMs = 500, onStarted = ::reportStarted)
            printScreen()
        }
        screenshot()
    }

    /** As the chat server does through Firebase: the push of the newest message of the user's newest conversation. */
    private fun chatPush() {
        val user = ChatClient.instance().getCurrentUser()!!.id
        val channel = ChatServerStandIn.queryChannels(user, Filters.`in`("members", listOf(user)), 0, 1).single()
        firebasePush(mapOf("sender" to "stream.chat", "type" to "message.new", "channel_type" to channel.type, "channel_id" to channel.id, "message_id" to channel.messages.last().id))
    }

    /** A push's data delivered as Firebase delivers it, to the app's messaging service. */
    private fun firebasePush(data: Map<String, String>) =
        app.messaging(Intent("com.google.android.c2dm.intent.RECEIVE").apply { data.forEach { (k, v) -> putExtra(k, v) } })

    /** The support contact's TEXT in the user's newest conversation (the last the backend made); the server's pushes reach the app as Firebase's messages. */
    private fun answer(text: String) {
        val channel = BackendStandIn.channels.last { it.chatUserId == ChatClient.instance().getCurrentUser()!!.id }
        ChatServerStandIn.firebase = { _, data -> firebasePush(data) }
        ChatServerStandIn.sendMessage("messaging:${channel.channelId}", User(channel.contactId), Message(text = text))
    }

    private val pageViews = mutableSetOf<WebView>()

    /** As a tapped link of the shown page: the app's web view client may take it over, else the web view loads it (unless the client loaded another). */
    private fun link(href: String) {
        val view = app.webView()!!
        val web = shadowOf(view)
        val shown = web.lastLoadedUrl
        val url = URI(shown).resolve(href).toString()
        // Robolectric's web view runs no page callbacks: the client learns of the shown page, and the next pages load as a WebView's do.
        if (pageViews.add(view)) compose.runOnIdle { web.webViewClient.run { onPageStarted(view, shown, null); onPageFinished(view, shown) } }
        web.performSuccessfulPageLoadClientCallbacks()
        compose.runOnIdle { if (!web.webViewClient.shouldOverrideUrlLoading(view, linkTo(url)) && web.lastLoadedUrl == shown) view.loadUrl(url) }
    }

    private fun notifications() = shadowOf(app.current!!.getSystemService(NotificationManager::class.java)).allNotifications

    /** "open" taps the newest notification; otherwise its action titled ACTION, Reply with the typed TEXT. */
    private fun notification(input: String) {
        val shown = notifications().last()
        if (input == "open") return app.open(shadowOf(shown.contentIntent).savedIntent.setPackage(app.current!!.packageName))
        val (title, text) = input.split('=', limit = 2).let { it[0] to it.getOrNull(1) }
        val action = shown.actions.first { it.title.toString() == title }
        val typed = Intent().also { i -> action.remoteInputs?.let { RemoteInput.addResultsToIntent(it, i, Bundle().apply { it.forEach { r -> putCharSequence(r.resultKey, text) } }) } }
        action.actionIntent.send(app.current, 0, typed)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun reportStarted(intent: Intent) {
        val name = intent.component?.className
        println("=== started: ${name ?: listOfNotNull(intent.action, intent.dataString).joinToString(" ")}")
        if (name != null && runCatching { Class.forName(name) }.isFailure) println("=== $name is not in the build yet (build-excluded.txt)")
    }

    private fun printScreen() {
        val activity = app.current ?: return
        println("=== screen of ${activity.javaClass.name}")
        runCatching { compose.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes() }
            .onSuccess { roots -> roots.forEach { dump(it, 1) } }
            .onFailure { println("  (no Compose content: $it)") }
        app.webView()?.let { println("  WebView loaded ${org.robolectric.Shadows.shadowOf(it).lastLoadedUrl}") }
        notifications().forEach { n ->
            println("=== notification: \"${n.extras.getCharSequence(Notification.EXTRA_TITLE)}\" \"${n.extras.getCharSequence(Notification.EXTRA_TEXT)}\" actions ${n.actions.orEmpty().map { it.title }}")
        }
        runCatching { ChatClient.instance().getCurrentUser() }.getOrNull()?.let { u ->
            ChatServerStandIn.devices(u.id).takeIf { it.isNotEmpty() }?.let { println("=== chat server devices of ${u.id}: ${it.map { d -> d.token }}") }
        }
    }

    private fun dump(node: SemanticsNode, depth: Int) {
        val text = node.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }
        val edit = node.config.getOrNull(SemanticsProperties.EditableText)?.text
        val description = node.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString()
        val role = node.config.getOrNull(SemanticsProperties.Role)
        val disabled = "disabled".takeIf { SemanticsProperties.Disabled in node.config }
        val parts = listOfNotNull(role?.toString(), disabled, text?.let { "\"$it\"" }, edit?.let { "[$it]" }, description?.let { "($it)" })
        if (parts.isNotEmpty()) println("  ".repeat(depth) + parts.joinToString(" "))
        node.children.forEach { dump(it, depth + 1) }
    }

    private fun screenshot() {
        val activity = app.current ?: return
        val out = File(System.getProperty("screenshot.dir", "target/screenshots"), "launch.png")
        out.parentFile.mkdirs()
        val bitmap = activity.window.decorView.drawToBitmap()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("=== screenshot ${bitmap.width}x${bitmap.height}: ${out.absolutePath}")
    }
}
