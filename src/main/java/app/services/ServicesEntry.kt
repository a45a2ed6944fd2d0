package app.services

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * labelId and iconId are Android resource ids. redirection may hold any value or null. The order
 * (label, redirection, icon) is the one the services list (SuspendDispatch) builds entries in.
 */
data class ServicesEntry(
    @StringRes val labelId: Int,
    val redirection: Any?,
    @DrawableRes val iconId: Int
)
