package io.uad.template

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Signing in from the home's Log in button brings the user back to a home with the signed-in user's content. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "fr-rBE")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeAfterLoginTest : LauncherTest() {

    @Test
    fun theHomeShowsTheSignedInContentAfterLogin() {
        app.start()
        compose.signIn()
        compose.awaitUntil { compose.onAllNodes(hasText("Bonjour / Hallo")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Bonjour / Hallo").assertIsDisplayed()
        compose.onNodeWithText("Livraisons / Leveringen").assertExists()
        compose.onNodeWithText("Devenez client / Word klant").assertDoesNotExist()
    }
}
