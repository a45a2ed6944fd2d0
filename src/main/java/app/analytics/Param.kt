package app.analytics

/**
 * Single analytics parameter.
 */
data class Param(val key: String, val value: String)
