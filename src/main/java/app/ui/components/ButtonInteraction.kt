/*
 * Pairs a click callback with an enabled check that is read on demand.
 */
package app.ui.components

data class ButtonInteraction (
    val onClick: () -> Unit,
    val isEnabled: () -> Boolean
)
