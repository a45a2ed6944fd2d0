package app.analytics

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * What app/chat4/MessagePreview.kt's TrackScreen and TrackConnection log: a screen shown, and the
 * connection state on a screen (source), as the app's screen_view events.
 */
class EventLogger(private val tracker: AnalyticsTracker) {
    fun logScreen(screenName: String) = tracker.logScreenView(screenName)

    fun logConnection(connected: Boolean, source: String?) = tracker.logScreenView(source.orEmpty(), connected)
}

/** The event logger the composables log through: the app's analytics tracker (LocalAnalyticsTracker's default). */
val LocalEventLogger = staticCompositionLocalOf { EventLogger(org.koin.core.context.GlobalContext.get().get()) }
