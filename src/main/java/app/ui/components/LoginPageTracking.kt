package app.ui.components

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.analytics.Param

/** Logs the sign-in pager's page as a screen view: page 0 is "login", any other "pre-signup". */
fun AnalyticsTracker.logPage(page: Int) {
    val screenName = if (page == 0) "login" else "pre-signup"
    log(AnalyticsEvent("screen_view", listOf(Param("screen_name", screenName))))
}
