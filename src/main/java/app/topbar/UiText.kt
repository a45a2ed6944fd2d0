package app.topbar

import android.content.Context

/** A text shown to the user: either a plain string (StringText) or a string resource (StringRes). */
abstract class UiText {
    /** The text itself, looked up in the context's resources for a resource. */
    fun asString(context: Context): String =
        when (this) {
            is StringText -> text
            is StringRes -> context.getString(resId)
            else -> throw IllegalStateException("Unknown text $this")
        }
}
