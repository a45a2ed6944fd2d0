package io.uad.template

import android.os.Looper
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import appsetup.LocaleHelper
import localization.LocaleState
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf

/**
 * Robolectric makes a new Application per test in one JVM, while Koin and the locale holders are
 * process-wide: each test ends by clearing what UApplication.onCreate set up.
 */
fun resetAppState() {
    stopKoin()
    LocaleHelper.stringRepository = null
    LocaleState.useDefault = true
}

/** Clicks the first node showing text, scrolled into view when it sits in a scrolling list. */
fun ComposeTestRule.tap(text: String) {
    if (onAllNodesWithText(text).fetchSemanticsNodes().isEmpty()) {
        // Not composed yet: an item further down a lazy list.
        onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText(text))
    }
    val clickable = onAllNodes(hasText(text) and hasClickAction())
    if (clickable.fetchSemanticsNodes().isNotEmpty()) {
        clickable.onFirst().performSemanticsAction(SemanticsActions.OnClick)
    } else {
        onAllNodesWithText(text).onFirst().apply { runCatching { performScrollTo() } }.performClick()
    }
    waitForIdle()
}

/** Clicks the button showing text (not a tab or a label with the same text). */
fun ComposeTestRule.tapButton(text: String) {
    onNode(hasText(text) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))
        .apply { runCatching { performScrollTo() } }.performClick()
    waitForIdle()
}

/** Types value into the field labelled label. */
fun ComposeTestRule.type(label: String, value: String) {
    onAllNodes(hasSetTextAction() and hasText(label)).onFirst().performTextInput(value)
    waitForIdle()
}

/** Runs the main looper (and so the backend answers) until condition holds, 10 s at most. */
fun ComposeTestRule.awaitUntil(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!condition() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        waitForIdle()
        Thread.sleep(20)
    }
}
