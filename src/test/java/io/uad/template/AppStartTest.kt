/*
 * Launches the splash screen against a BackendStandIn that serves a French home label different
 * from the bundled one, then checks that the splash starts MainActivity and that the label now
 * reads the served value. Before each test the backend is started and its base URL is put in the
 * backend.url property. After each test the app state is reset, the backend is stopped and the
 * property is cleared.
 */
package io.uad.template

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import be.facq.pro.R
import io.uad.template.presentation.activity.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendStandIn

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "fr-rBE")
class AppStartTest {
    @Before
    fun startBackend() {
        val backend = BackendStandIn.start()
        backend.setTranslation("fr", "APP_NEW_NAV_HOME", "Accueil pro")
        System.setProperty("backend.url", backend.baseUrl)
    }

    @After
    fun tearDown() {
        resetAppState()
        BackendStandIn.stop()
        System.clearProperty("backend.url")
    }

    @Test
    fun theSplashDownloadsNewerTranslationsThenHandsOnToMain() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        assertTrue(app is UApplication)
        assertNotNull(GlobalContext.getOrNull())
        // Before the splash runs, the label still comes from the bundled resources.
        assertEquals("Accueil", app.getString(R.string.FacqPRO_NEW_NAV_HOME))
        ActivityScenario.launch(SplashActivity::class.java).use { scenario ->
            var next: Intent? = null
            val deadline = System.currentTimeMillis() + 10_000
            // Polls for at most 10 seconds; each round drains the main looper so queued work runs,
            // then reads the next started intent, and the 20 ms pause lets background work
            // progress.
            while (next == null && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                scenario.onActivity { next = shadowOf(it).nextStartedActivity }
                Thread.sleep(20)
            }
            assertEquals("io.uad.template.presentation.activity.main.MainActivity", next?.component?.className)
        }
        assertEquals("Accueil pro", app.getString(R.string.FacqPRO_NEW_NAV_HOME))
    }
}
