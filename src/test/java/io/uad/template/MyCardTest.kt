package io.uad.template

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onNodeWithText
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** My card, from the Services tab of a signed-in user: the card the backend holds for them, at full brightness while shown. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "fr-rBE")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MyCardTest : LauncherTest() {

    @Test
    fun theSignedInUsersCardShowsWithItsNumber() {
        app.start()
        compose.signIn()
        compose.tap("Services")
        compose.tap("Carte d'achat")
        compose.awaitUntil { runCatching { compose.onNodeWithText("Client Demo").assertIsDisplayed() }.isSuccess }
        compose.onNodeWithText("Client Demo").assertIsDisplayed()
        compose.onNodeWithText("2000000123456").assertIsDisplayed()
        // A tap on the card turns the screen to full brightness; leaving the card gives it back.
        compose.tap("2000000123456")
        assertEquals(1f, app.current!!.window.attributes.screenBrightness)
        compose.runOnUiThread { (app.current as ComponentActivity).onBackPressedDispatcher.onBackPressed() }
        compose.waitForIdle()
        assertEquals(-1f, app.current!!.window.attributes.screenBrightness)
    }
}
