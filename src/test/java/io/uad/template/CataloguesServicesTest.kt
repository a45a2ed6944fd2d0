package io.uad.template

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A visitor who chose Dutch on a French device: the Catalogues tab in Dutch (the app language), the
 * catalogues with their names in both languages, each opening its page; Services: a locked entry
 * (purchasing card) opens nothing.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "fr-rBE")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CataloguesServicesTest : LauncherTest() {

    @Test
    fun aCatalogueOpensItsPageAndALockedServiceOpensNothing() {
        app.start()
        compose.tap("Nederlands")
        compose.tap("Doorgaan")
        compose.tap("Diensten")
        compose.tap("Aankoopkaart")
        compose.onAllNodesWithText("Leveringen van vandaag").onFirst().assertIsDisplayed()
        assertNull(app.webView())

        compose.tap("Catalogi")
        compose.onAllNodesWithText("Blader door onze nieuwste catalogi.").onFirst().assertIsDisplayed()
        compose.onAllNodes(hasClickAction() and hasText("Pro-catalogi")).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        compose.awaitUntil { app.webView()?.let { shadowOf(it).lastLoadedUrl } != null }
        assertEquals("https://www.store.example/catalogues/pro", shadowOf(app.webView()).lastLoadedUrl)
    }
}
