package app.services

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * labelId and iconId are Android resource ids. redirection may hold any value or null.
 */
data class ServicesEntry(
    @StringRes val labelId: Int,
    @DrawableRes val iconId: Int,
    val redirection: Any?
)
