package io.uad.template

import android.content.Context
import android.content.res.Configuration
import android.os.LocaleList
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * UApplication keeps only the French and Dutch system locales, else fr-BE. Robolectric rewrites the
 * running application's configuration after attachBaseContext, so a new UApplication is attached
 * to a context with the system locales given.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "fr-rBE")
class LocaleRuleTest : LauncherTest() {

    private fun appLocales(system: String): String {
        val device = ApplicationProvider.getApplicationContext<Context>()
        val config = Configuration(device.resources.configuration).apply { setLocales(LocaleList.forLanguageTags(system)) }
        val app = UApplication()
        UApplication::class.java.getDeclaredMethod("attachBaseContext", Context::class.java)
            .apply { isAccessible = true }.invoke(app, device.createConfigurationContext(config))
        return app.baseContext.resources.configuration.locales.toLanguageTags()
    }

    @Test
    fun onlyFrenchAndDutchSystemLocalesAreKeptElseBelgianFrench() {
        assertEquals("nl-NL,fr-FR", appLocales("de-DE,nl-NL,en-GB,fr-FR"))
        assertEquals("fr-BE", appLocales("en-US"))
    }
}
