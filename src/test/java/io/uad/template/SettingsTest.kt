/*
 * One test runs a guest's whole settings visit in order: it skips sign-in, checks the prompt and
 * the version line, and picks the dark mode. It then opens and leaves the privacy notice and picks
 * Dutch. Each choice is checked against what it writes, not only on screen: the Koin-held
 * ThemeSettings or AppSettings2, or LocaleHelper.
 */
package io.uad.template

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onNodeWithText
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.settings3.AppSettings2
import app.settings4.ThemeSettings
import appsetup.LocaleHelper
import io.uad.template.domain.repository.theme.ThemeRepository.ThemeMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Settings, from the Services tab: the guest sees the log in prompt and the versions; the screen
 * mode chosen is stored; the privacy notice opens in the web view; the language switches to Dutch.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "fr-rBE")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsTest : LauncherTest() {

    @Test
    fun theDarkScreenModeIsStored() {
        app.start()
        compose.tap("Continuer")
        compose.tap("Services")
        compose.tap("Paramètres")
        compose.onNodeWithText("Connectez-vous pour accéder à tous vos services.").assertIsDisplayed()
        compose.onNodeWithText("Version 1.0 (1) - Traduction 13").assertExists()
        compose.tap("Sombre")
        // Read straight after the tap without waiting; tap ends with waitForIdle, and the test
        // expects the mode to be stored by then.
        assertEquals(ThemeMode.DARK, GlobalContext.get().get<ThemeSettings>().themeModeSetting.value)

        compose.tap("DÉCLARATION DE CONFIDENTIALITÉ")
        compose.awaitUntil { app.webView()?.let { shadowOf(it).lastLoadedUrl } != null }
        // lang=fr follows the French locale the fr-rBE qualifier sets for the test.
        assertTrue(shadowOf(app.webView()).lastLoadedUrl.contains("privacy-notice?lang=fr"))
        // Back returns to the settings screen so the language choice can be tapped.
        compose.runOnUiThread { (app.current as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed() }
        compose.waitForIdle()

        compose.tap("Nederlands")
        // The locale change is waited for; the last assertion checks that LocaleHelper follows the
        // stored setting.
        compose.awaitUntil { GlobalContext.get().get<AppSettings2>().currentLocale.value == "nl" }
        assertEquals("nl", GlobalContext.get().get<AppSettings2>().currentLocale.value)
        assertEquals("nl", LocaleHelper.getLocale().language)
    }
}
