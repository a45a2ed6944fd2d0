/*
 * Wraps AlertDialog in the app colours with an OK button and an optional Cancel button, and
 * messageDialog feeds a plain text body into it. It also holds a ByteBuffer extension that XORs
 * one buffer in place, using another buffer as a repeating key.
 */
@file:JvmName("Dialogs")
package app.chat.support

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import theme.LocalAppColors
import java.nio.ByteBuffer
import kotlin.experimental.xor

@Composable
fun dialog(
    title: String,
    content: @Composable () -> Unit,
    onConfirmClick: () -> Unit,
    modifier: Modifier = Modifier,
    onCancel: () -> Unit,
    cancelable: Boolean = true
) {
    // The dismiss button is only offered when the dialog is cancelable
    val dismissButton: (@Composable () -> Unit)? =
        if (cancelable) {
            @Composable { TextButton(onClick = onCancel) { Text(stringResource(android.R.string.cancel)) } }
        } else {
            null
        }

    // Dismissal from outside the dialog calls onCancel whether or not cancelable is set; only the
    // Cancel button depends on it.
    AlertDialog(
        onDismissRequest = onCancel,
        confirmButton = { TextButton(onClick = onConfirmClick) { Text(stringResource(android.R.string.ok)) } },
        modifier = modifier,
        dismissButton = dismissButton,
        title = { Text(title) },
        text = content,
        titleContentColor = LocalAppColors.current.textColor,
        textContentColor = LocalAppColors.current.textColor,
        containerColor = LocalAppColors.current.surfaceColor
    )
}

@Composable
fun messageDialog(
    title: String,
    message: String,
    onPositiveAction: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    cancelable: Boolean = true
) = dialog(title, content = {
    Text(message)
}, onPositiveAction, modifier, onDismiss, cancelable)

/**
 * XORs each remaining byte of this buffer with other, cycling through other; with 5 bytes here and
 * 2 there, key indexes run 0,1,0,1,0. An empty other throws ArithmeticException from i % 0 unless
 * this is empty too.
 */
fun ByteBuffer.xorWith(other: ByteBuffer) {
    // Slices share content with the source buffers, so writes land in this buffer, and absolute
    // get and put leave both positions unchanged.
    val myBuf = this.slice()
    val otherBuf = other.slice()

    val myLimit = myBuf.remaining()
    val otherLimit = otherBuf.remaining()

    for (i in 0 until myLimit) {
        val myByte = myBuf.get(i)
        val otherByte = otherBuf.get(i % otherLimit)
        myBuf.put(i, (myByte xor otherByte))
    }
}
