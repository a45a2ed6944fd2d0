package io.uad.template

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasText
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Services of a signed-in user: each entry opens its screen or web page (e-commerce with the session token). */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "fr-rBE")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ServicesTest : LauncherTest() {

    @Test
    fun eachEntryOpensItsScreenOrPage() {
        val backend = app.start()
        compose.signIn()
        val token = backend.sessions.single().uid
        // Each entry, then a part of the URL its web view loads or a text its screen shows.
        listOf(
            "Livraisons du jour" to "redirectUrl=business_roadmap_trucks", "Rechercher des articles" to "/articles-search?",
            "Carte d'achat" to "Client Demo", "Points de vente" to "/points-of-sale?", "E-shop" to "/intro.aspx?token=$token",
            "Catalogues pro" to "Parcourez nos derniers catalogues.", "Site web" to "/fr/professionnels?", "Paramètres" to "Mode d'affichage",
        ).forEach { (entry, expected) ->
            compose.tap("Services")
            compose.tap(entry)
            val opened = {
                app.webView()?.let { shadowOf(it).lastLoadedUrl }.orEmpty().contains(expected) ||
                    compose.onAllNodes(hasText(expected)).fetchSemanticsNodes().isNotEmpty()
            }
            compose.awaitUntil(condition = opened)
            assertTrue(entry, opened())
            (app.current as ComponentActivity).onBackPressedDispatcher.onBackPressed()
            compose.waitForIdle()
        }
    }
}
