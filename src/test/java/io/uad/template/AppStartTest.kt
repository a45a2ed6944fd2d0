package io.uad.template

import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import io.uad.template.presentation.activity.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class AppStartTest {
    @After
    fun tearDown() {
        resetAppState()
    }

    @Test
    fun launcherStartsTheAppAndTheSplashHandsOnToMain() {
        assertTrue(ApplicationProvider.getApplicationContext<android.content.Context>() is UApplication)
        ActivityScenario.launch(SplashActivity::class.java).use { scenario ->
            scenario.onActivity { splash ->
                assertNotNull(GlobalContext.getOrNull())
                val next = shadowOf(splash).nextStartedActivity
                assertNotNull("the splash hands on", next)
                assertEquals("io.uad.template.presentation.activity.main.MainActivity", next.component?.className)
            }
        }
    }
}
