package app.topbar

/**
 * Both callbacks are optional and default to null.
 */
data class TopBarConfig(
    val getTitle: ((Any?, Any?) -> Any?)? = null,
    val onBackAction: (() -> Any?)? = null,
)
