/*
 * Checks that the onboarding pages appear once for each connection state. Starting with
 * onboardingSeen = false, a guest steps through the pages with SUIVANT to the home, and after a
 * round trip through Services no Passer shows. After signing in, a different page appears; Passer
 * skips it, the view model's alreadyShownFlow becomes true, and the signed-in home shows with no
 * onboarding left.
 */
package io.uad.template

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.onboarding.OnBoardingViewModel
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Onboarding: the home content's onboarding pages, gone through or skipped once per connection state. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "fr-rBE")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OnboardingTest : LauncherTest() {

    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun nextThroughThePagesThenSkipWhenSignedInEachOnlyOnce() {
        app.start(onboardingSeen = false)
        compose.tap("Continuer")
        // This page shows only on the guest's first visit.
        compose.awaitUntil { shown("Tout votre métier dans une app / Uw vak in één app") }
        compose.tapButton("SUIVANT")
        compose.onNodeWithText("Connectez-vous pour vos services / Log in voor uw diensten").assertIsDisplayed()
        compose.tapButton("SUIVANT")
        compose.onNodeWithText("Devenez client / Word klant").assertIsDisplayed()
        compose.tap("Services")
        compose.tap("Accueil")
        // The condition is always false, so the test waits a full second before checking, which
        // catches onboarding that reappears late.
        compose.awaitUntil(1_000) { false }
        assertTrue(!shown("Passer"))

        compose.tap("SE CONNECTER")
        compose.type("Identifiant", "client@shop.example")
        compose.type("Mot de passe", "secret-1")
        compose.tapButton("Se connecter")
        // Signing in brings a different onboarding page from the guest's.
        compose.awaitUntil { shown("Commandez en quelques clics / Bestel in enkele klikken") }
        compose.tap("Passer")
        // Reads the view model from the Koin global context to check that the skip was recorded.
        assertTrue(GlobalContext.get().get<OnBoardingViewModel>().alreadyShownFlow.value)
        compose.onNodeWithText("Bonjour / Hallo").assertIsDisplayed()
        assertTrue(!shown("Passer"))
    }
}
