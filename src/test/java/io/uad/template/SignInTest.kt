/*
 * Signs in from the first-run screen, first with a wrong password and then with the right one in
 * the same form. The first attempt must show the error and leave the backend with no session. The
 * second must give exactly one session whose uid SignedRequestSigner exposes, after which the home
 * shows Livraisons.
 */
package io.uad.template

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.session.SignedRequestSigner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Sign-in from the home's Log in button: a wrong password is refused, the right one opens the session. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "fr-rBE")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignInTest : LauncherTest() {

    @Test
    fun aWrongPasswordIsRefusedThenTheRightOneSignsIn() {
        val backend = app.start()
        compose.tap("Continuer")
        compose.tap("SE CONNECTER")
        compose.type("Identifiant", "client@shop.example")
        compose.type("Mot de passe", "wrong")
        compose.tapButton("Se connecter")
        // Gives the backend's refusal time to arrive; awaitUntil returns quietly on timeout, so
        // the assertion on the next line does the checking.
        compose.awaitUntil { runCatching { compose.onNodeWithText("Identifiant ou mot de passe incorrect").assertIsDisplayed() }.isSuccess }
        compose.onNodeWithText("Identifiant ou mot de passe incorrect").assertIsDisplayed()

        // emptyList<Any>() equals any empty List, so this asserts that the refused attempt opened
        // no session.
        assertEquals(emptyList<Any>(), backend.sessions)

        // The fields are login, password and client number, in that order.
        compose.onAllNodes(hasSetTextAction())[1].performTextClearance()
        // The field is cleared first because performTextInput would otherwise add to "wrong"
        // already typed there.
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("secret-1")
        compose.tapButton("Se connecter")
        val signer = GlobalContext.get().get<SignedRequestSigner>()
        compose.awaitUntil { signer.connectedUidFlow.value != null }
        // The signer's uid must equal that of the one session, so the session in use is the one
        // this sign-in made.
        assertEquals(backend.sessions.single().uid, signer.connectedUidFlow.value)
        compose.awaitUntil { runCatching { compose.onNodeWithText("Livraisons").assertIsDisplayed() }.isSuccess }
        compose.onNodeWithText("Livraisons").assertIsDisplayed()
    }
}
