/*
 * Walks the signed-in settings screen, reached from Services, and waits for the contact e-mail
 * loaded from the backend. An invalid e-mail must bring up the error. A valid one must change the
 * contact the backend stores. Last, logging out goes through a confirmation dialog, after which
 * SignedRequestSigner must hold no uid and the guest prompt must show again.
 */
package io.uad.template

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.session.SignedRequestSigner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Settings of a signed-in user: the contact form is checked and saved by the backend; log out ends the session. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "fr-rBE")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsAccountTest : LauncherTest() {

    @Test
    fun theContactFormIsSavedThenLogOutEndsTheSession() {
        val backend = app.start()
        compose.signIn()
        compose.tap("Services")
        compose.tap("Paramètres")
        // The address comes from the backend, so the form is edited only once it appears.
        compose.awaitUntil { runCatching { compose.onNodeWithText("client@shop.example").assertExists() }.isSuccess }

        // The first editable node is taken as the e-mail field; the interaction is kept and reused
        // for both attempts below.
        val email = compose.onAllNodes(hasSetTextAction())[0]
        email.performTextClearance()
        email.performTextInput("bad")
        compose.tapButton("ENREGISTRER")
        // awaitUntil returns quietly on timeout, so the assertExists below is the actual check.
        compose.awaitUntil { runCatching { compose.onNodeWithText("Adresse e-mail invalide").assertExists() }.isSuccess }
        compose.onNodeWithText("Adresse e-mail invalide").assertExists()

        email.performTextClearance()
        email.performTextInput("new@shop.example")
        compose.tapButton("ENREGISTRER")
        compose.awaitUntil { backend.contacts.values.any { it.email == "new@shop.example" } }
        // single() also requires that the backend holds exactly one contact after saving, now with
        // the new address.
        assertEquals("new@shop.example", backend.contacts.values.single().email)

        compose.tapButton("Se déconnecter")
        // Logging out asks for confirmation; its OK button appears only after the tap above.
        compose.awaitUntil { compose.onAllNodes(hasText("OK")).fetchSemanticsNodes().isNotEmpty() }
        compose.tapButton("OK")
        val signer = GlobalContext.get().get<SignedRequestSigner>()
        // A null uid in connectedUidFlow is what marks the session as ended.
        compose.awaitUntil { signer.connectedUidFlow.value == null }
        assertNull(signer.connectedUidFlow.value)
        compose.onNodeWithText("Connectez-vous pour accéder à tous vos services.").assertIsDisplayed()
    }
}
