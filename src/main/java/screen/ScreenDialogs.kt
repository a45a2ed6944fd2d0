package screen

import android.content.Context
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import be.facq.pro.R

/**
 * The log-out confirmation of a screen, shown while isLogOutConfirmShown: OK confirms, Cancel or
 * a tap outside dismisses. The texts are read through context, so they follow the app's language.
 */
@Composable
fun ScreenDialogs(isLogOutConfirmShown: Boolean, onConfirm: () -> Unit, onDismiss: () -> Unit, context: Context) {
    if (!isLogOutConfirmShown) return
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(context.getString(R.string.FacqPRO_NEW_SETTINGS_LOG_OUT)) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(context.getString(R.string.ok)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(context.getString(R.string.cancel)) } },
    )
}
