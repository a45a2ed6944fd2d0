package io.uad.template

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.session.SignedRequestSigner
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A guest's ways to sign-in and out of it: the settings' Log in opens sign-in, whose skip login
 * goes home still a guest; the home's Log in logs its event and opens sign-in again.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "fr-rBE")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GuestSignInTest : LauncherTest() {

    private fun loggedEvent(name: String) = FirebaseAnalytics.getInstance(app.current!!).events.any { it.name == name }

    @Test
    fun settingsLogInThenSkipLoginThenHomeLogIn() {
        app.start()
        compose.tap("Continuer")
        compose.tap("Services")
        compose.tap("Paramètres")
        compose.tapButton("SE CONNECTER")
        compose.onNodeWithText("Identifiant").assertIsDisplayed()

        compose.tap("Continuer sans me connecter")
        compose.awaitUntil { compose.onAllNodes(hasText("Devenez client / Word klant")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Devenez client / Word klant").assertIsDisplayed()
        assertTrue(loggedEvent("login_skip"))
        assertNull(GlobalContext.get().get<SignedRequestSigner>().connectedUidFlow.value)

        compose.tap("SE CONNECTER")
        compose.onNodeWithText("Identifiant").assertIsDisplayed()
        assertTrue(loggedEvent("guest_login_button_home"))
    }
}
