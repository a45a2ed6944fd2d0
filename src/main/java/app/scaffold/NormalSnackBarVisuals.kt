/*
 * Snackbar visuals that carry the message both as UiText and as a plain string, with the action
 * label and dismiss button off by default.
 */
package app.scaffold

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarVisuals
import app.topbar.UiText

data class NormalSnackBarVisuals(
    val localisedMessage: UiText,
    override val message: String,
    override val actionLabel: String? = null,
    override val duration: SnackbarDuration,
    override val withDismissAction: Boolean = false
) : SnackbarVisuals
