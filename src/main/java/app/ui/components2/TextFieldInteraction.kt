package app.ui.components2

/**
 * Data class equality compares the three function values with equals.
 */
data class TextFieldInteraction(
    val getValue: () -> Any?,
    val onChanged: (Any?) -> Any?,
    // ValueSupplier's case 25, the default it named, gives true: a field is enabled.
    val enabled: () -> Any? = { true },
)
