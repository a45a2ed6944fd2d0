package io.uad.template

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.assertIsDisplayed
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import io.uad.template.presentation.activity.main.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A link into the app (storeapp://catalogues) opens MainActivity on its screen. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "fr-rBE")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeepLinkTest : LauncherTest() {

    @Test
    fun aLinkGivenToMainActivityOpensItsScreen() {
        app.start()
        // The first-run step is passed first, so the link is not opened over it.
        compose.tap("Continuer")
        // A link opened from outside the app, resolved by the app's manifest.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("storeapp://catalogues"))
            .setPackage(ApplicationProvider.getApplicationContext<android.content.Context>().packageName)
        ActivityScenario.launch<MainActivity>(link).use {
            // waitForIdle lets composition settle before the text is looked up.
            compose.waitForIdle()
            compose.onAllNodesWithText("Parcourez nos derniers catalogues.").onFirst().assertIsDisplayed()
        }
    }
}
