/*
 * Groups a text field's value getter and its change callback; enabled defaults to a lambda
 * returning true.
 */
package app.ui.components2

data class TextFieldInteraction(
    val getValue: () -> Any?,
    val onChanged: (Any?) -> Any?,
    val enabled: () -> Any? = { true },
)
