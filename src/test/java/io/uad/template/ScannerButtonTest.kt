package io.uad.template

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.compose.ui.unit.dp
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The search page's Scanner button: dragged past the right edge, it snaps back inside. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "fr-rBE")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScannerButtonTest : LauncherTest() {

    @Test
    fun theScannerButtonSnapsBackInsideTheEdge() {
        app.start()
        compose.signIn()
        compose.tap("Recherche")
        // The button slides in from the left, half a second, to its place at the left.
        compose.mainClock.advanceTimeBy(200)
        val button = compose.onNodeWithText("Scanner")
        val margin = with(compose.density) { 25.dp.toPx() }
        compose.awaitUntil { compose.mainClock.advanceTimeBy(16); button.fetchSemanticsNode().positionInWindow.x == margin }
        button.performTouchInput { swipe(center, Offset(center.x + 2_000f, center.y), 300) }
        compose.waitForIdle()
        // Its resting place at the right: the page's width less its drag size (180 dp) and margin (10 dp).
        val expected = app.current!!.window.decorView.width - with(compose.density) { 190.dp.toPx() }
        assertEquals(expected, button.fetchSemanticsNode().positionInWindow.x, 1f)
    }
}
