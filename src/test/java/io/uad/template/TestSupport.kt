package io.uad.template

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import app.session.SignedRequestSigner
import appsetup.LocaleHelper
import localization.LocaleState
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Robolectric makes a new Application per test in one JVM, while Koin and the locale holders are
 * process-wide: each test ends by clearing what UApplication.onCreate set up.
 */
fun resetAppState() {
    stopKoin()
    LocaleHelper.stringRepository = null
    LocaleState.useDefault = true
}

/** Clicks the first node showing text, scrolled into view when it sits in a scrolling list; a disabled one does not respond, as to a touch. */
fun ComposeTestRule.tap(text: String) {
    // A screen's content may still be on its way from the backend.
    awaitUntil(3_000) { onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
    if (onAllNodesWithText(text).fetchSemanticsNodes().isEmpty()) {
        // Not composed yet: an item further down a lazy list.
        onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText(text))
    }
    val clickable = onAllNodes(hasText(text) and hasClickAction())
    if (clickable.fetchSemanticsNodes().isNotEmpty()) {
        clickable.onFirst().clickUnlessDisabled()
    } else {
        onAllNodesWithText(text).onFirst().apply { runCatching { performScrollTo() } }.performClick()
    }
    waitForIdle()
}

/** Clicks the button showing text (not a tab or a label with the same text), unless it is disabled. */
fun ComposeTestRule.tapButton(text: String) {
    awaitUntil { onAllNodes(hasText(text) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)).fetchSemanticsNodes().isNotEmpty() }
    onNode(hasText(text) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)).clickUnlessDisabled()
    waitForIdle()
}

private fun SemanticsNodeInteraction.clickUnlessDisabled() {
    if (SemanticsProperties.Disabled !in fetchSemanticsNode().config) performSemanticsAction(SemanticsActions.OnClick)
}

/** Types value into the field labelled label. */
fun ComposeTestRule.type(label: String, value: String) {
    onAllNodes(hasSetTextAction() and hasText(label)).onFirst().performTextInput(value)
    waitForIdle()
}

/** Runs the main looper (and so the backend answers) until condition holds, timeoutMs at most. */
fun ComposeTestRule.awaitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + timeoutMs
    while (!condition() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        waitForIdle()
        Thread.sleep(20)
    }
}

/** From the first-run language choice, signs in with the home's Log in button and waits for the session. */
fun ComposeTestRule.signIn(login: String = "client@shop.example", password: String = "secret-1") {
    tap("Continuer")
    tap("SE CONNECTER")
    type("Identifiant", login)
    type("Mot de passe", password)
    tapButton("Se connecter")
    val signer = GlobalContext.get().get<SignedRequestSigner>()
    awaitUntil { signer.connectedUidFlow.value != null }
}

/** Signs in and starts a conversation on the Ask tab; returns its name (the day's date) once the list shows it. */
fun ComposeTestRule.startNewConversation(): String {
    signIn()
    tap("Demande")
    tapButton("NOUVELLE CONVERSATION")
    val name = SimpleDateFormat("dd/MM").format(Date())
    awaitUntil { onAllNodesWithText(name).fetchSemanticsNodes().isNotEmpty() }
    return name
}

/** Signs in, starts a conversation on the Ask tab and opens it (named by the day's date). */
fun ComposeTestRule.openNewConversation() {
    tap(startNewConversation())
    awaitUntil { onAllNodesWithText("Envoyer un message").fetchSemanticsNodes().isNotEmpty() }
}

/** Types text in the open conversation's composer, sends it and waits until the list shows it. */
fun ComposeTestRule.send(text: String) {
    onNode(hasSetTextAction()).performTextInput(text)
    onNodeWithContentDescription("Envoyer le message").performClick()
    awaitUntil { onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
}

/** The web view the shown activity holds, if any. */
fun AppLauncher.webView(): WebView? = current?.window?.decorView?.let(::findWebView)

private fun findWebView(view: View): WebView? = when (view) {
    is WebView -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
    else -> null
}
