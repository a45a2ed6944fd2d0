/*
 * Checks that strings put into LocaleHelper's repository for the current language override the
 * packaged resource. The test reads them both through the application's resources and through a
 * context wrapped by LocaleHelper. Switching to another language brings the packaged value back.
 * This class does not extend LauncherTest, so tearDown calls resetAppState to keep the
 * process-wide locale holders from leaking into later tests.
 */
package io.uad.template

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import appsetup.LocaleHelper
import be.facq.pro.R
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class RemoteTranslationsTest {
    private val app: Context get() = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() {
        resetAppState()
    }

    @Test
    fun downloadedTranslationsOfTheAppLanguageReplaceThePackagedStrings() {
        // Read before any locale or downloaded string is set, so the fr-BE check at the end has
        // the packaged value to compare with.
        val packaged = app.getString(R.string.FacqPRO_NEW_NAV_HOME)
        LocaleHelper.setLocale(Locale("nl", "BE"))
        LocaleHelper.stringRepository!!.putStrings("nl", mapOf("FacqPRO_NEW_NAV_HOME" to "Startpagina"))
        assertEquals("Startpagina", app.resources.getString(R.string.FacqPRO_NEW_NAV_HOME))
        assertEquals("Startpagina", LocaleHelper.wrapContext(app).getString(R.string.FacqPRO_NEW_NAV_HOME))
        LocaleHelper.setLocale(Locale("fr", "BE"))
        // Only "nl" received downloaded strings, so French falls back to the packaged text.
        assertEquals(packaged, app.resources.getString(R.string.FacqPRO_NEW_NAV_HOME))
    }
}
