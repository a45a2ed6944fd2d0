package app.ui.components

import app.analytics.AnalyticsTracker

/** Logs the sign-in pager's page as a screen view: page 0 is "login", any other "pre-signup". */
fun AnalyticsTracker.logPage(page: Int) {
    val screenName = if (page == 0) "login" else "pre-signup"
    logScreenView(screenName)
}
