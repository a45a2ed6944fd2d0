/*
 * Wraps a literal string as a UiText, which resolveText returns unchanged.
 */
package app.topbar

data class StringText(
    val text: String,

) : UiText()
