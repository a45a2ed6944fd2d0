package app.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Sends the app's analytics events to Firebase Analytics: the event type is the event name and
 * each Param becomes a string entry of the bundle.
 */
class AnalyticsTracker(private val firebaseAnalytics: FirebaseAnalytics) {

    fun log(event: AnalyticsEvent) {
        val bundle = Bundle()
        for (param in event.extras) {
            bundle.putString(param.key, param.value)
        }
        firebaseAnalytics.logEvent(event.type, bundle)
    }

    /**
     * Logs the "screen_view" event: the screen's name, whether the user is connected when that is
     * known, then the given parameters.
     */
    fun logScreenView(screenName: String, connected: Boolean? = null, parameters: List<Param>? = null) {
        val params = mutableListOf(Param("screen_name", screenName))
        connected?.let { params += Param("connected", it.toString()) }
        log(AnalyticsEvent("screen_view", params + parameters.orEmpty()))
    }
}
