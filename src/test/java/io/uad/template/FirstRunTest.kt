package io.uad.template

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.settings3.AppSettings2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** First run: the language choice stores the chosen language and the app goes on in it. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "fr-rBE")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FirstRunTest : LauncherTest() {

    @Test
    fun choosingDutchStoresItAndShowsTheHomeInDutch() {
        app.start()
        compose.onNodeWithText("Continuer").assertIsDisplayed()
        compose.tap("Nederlands")
        compose.tap("Doorgaan")
        val settings = GlobalContext.get().get<AppSettings2>()
        assertEquals("nl", settings.currentLocale.value)
        assertTrue(settings.localeIsChosed.value)
        compose.onNodeWithText("Diensten").assertIsDisplayed()
    }
}

/** First run on a device set to Dutch: Dutch is the language offered first (one class each: one JVM per test class). */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "nl-rBE")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DutchDeviceFirstRunTest : LauncherTest() {

    @Test
    fun aDutchDeviceHasDutchPreselected() {
        app.start()
        compose.awaitUntil { compose.onAllNodesWithText("Doorgaan").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Doorgaan").assertIsDisplayed()
    }
}
