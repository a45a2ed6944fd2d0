package app.analytics

/**
 * Analytics event with a string type and its parameters.
 */
data class AnalyticsEvent(val type: String, val extras: List<Param>)
