/*
 * Fills only the login on the sign-in screen and checks that the Log in button is disabled. Then,
 * for each of three links, the test taps it and waits for a web view. The loaded URL must start at
 * the backend's base URL and contain the link's page, and the link's analytics event must be
 * logged. Back after each link must remove the web view before the next one.
 */
package io.uad.template

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The sign-in screen's other ways: Log in stays refused while a field is empty; forgotten
 * password, delete login and create account each log their event and open their portal page.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "fr-rBE")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignInLinksTest : LauncherTest() {

    @Test
    fun eachPortalLinkLogsItsEventAndOpensItsPage() {
        val backend = app.start()
        compose.tap("Continuer")
        compose.tap("SE CONNECTER")
        compose.type("Identifiant", "client@shop.example")
        // Matching Role.Button keeps a title or tab with the same text out; with the password
        // still empty the button must be disabled.
        compose.onNode(hasText("Se connecter") and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))
            .assertIsNotEnabled()

        // Each triple holds the link's text, the analytics event it logs and a part of the page
        // URL it opens.
        for ((link, event, page) in listOf(
            Triple("Mot de passe oublié ?", "login_forgotten_password", "security/user/requestpassword"),
            Triple("Supprimer mon identifiant", "login_delete_login", "logincancel"),
            Triple("Créer un compte", "login_sign_up", "Register"),
        )) {
            // tapButton skips a disabled button, so a link that is not enabled makes the wait
            // below time out and the URL check fail.
            compose.tapButton(link)
            compose.awaitUntil { app.webView()?.let { shadowOf(it).lastLoadedUrl } != null }
            val url = shadowOf(app.webView()).lastLoadedUrl
            assertTrue(url, url.startsWith(backend.baseUrl) && url.contains(page))
            assertTrue(event, FirebaseAnalytics.getInstance(app.current!!).events.any { it.name == event })
            compose.runOnUiThread { (app.current as ComponentActivity).onBackPressedDispatcher.onBackPressed() }
            // Without this wait the next pass could read lastLoadedUrl from the previous link's
            // web view and pass wrongly.
            compose.awaitUntil { app.webView() == null }
        }
    }
}
