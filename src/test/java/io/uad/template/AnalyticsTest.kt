package io.uad.template

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The screen views and events the screens send reach the app's Firebase Analytics, with their parameters. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "fr-rBE")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AnalyticsTest : LauncherTest() {

    @Test
    fun screenViewsAndEventsReachFirebaseAnalytics() {
        app.start()
        compose.tap("Continuer")
        compose.tap("Catalogues")
        compose.tap("Services")
        compose.tap("Accueil")
        compose.tapButton("SE CONNECTER")
        val logged = FirebaseAnalytics.getInstance(app.current!!).events.map { event ->
            listOf(event.name) + event.params!!.keySet().sorted().map { "$it=${event.params.getString(it)}" }
        }
        assertEquals(
            listOf(
                listOf("screen_view", "screen_name=welcome"),
                listOf("screen_view", "connected=false", "screen_name=_home"),
                listOf("screen_view", "screen_name=_cata"),
                listOf("screen_view", "connected=false", "screen_name=_services"),
                listOf("screen_view", "connected=false", "screen_name=_home"),
                listOf("guest_login_button_home"),
                listOf("screen_view", "screen_name=login"),
            ),
            logged,
        )
    }
}
