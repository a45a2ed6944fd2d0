package buttons

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

/**
 * The screen's main action: full width, square corners. While isLoading the button shows a
 * progress indicator instead of its text and does not take clicks, so an action is not sent twice.
 */
@Composable
fun PrimaryButton(text: String, onClick: () -> Unit, isLoading: Boolean = false, modifier: Modifier = Modifier) {
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 8.dp).height(48.dp),
        enabled = !isLoading,
        shape = RoundedCornerShape(0),
    ) {
        if (isLoading) {
            CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
        } else {
            Text(text = text.uppercase())
        }
    }
}

/** An outlined action beside or below the main one, such as logging in from a guest screen. */
@Composable
fun SecondaryButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 8.dp).height(48.dp),
        shape = RoundedCornerShape(0),
    ) {
        Text(text = text.uppercase())
    }
}

/** An underlined text action; while isLoading it does not take clicks. */
@Composable
fun LinkButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, isLoading: Boolean = false) {
    TextButton(onClick = onClick, modifier = modifier, enabled = !isLoading) {
        Text(
            text = text,
            style = MaterialTheme.typography.bodyLarge.copy(textDecoration = TextDecoration.Underline),
        )
    }
}
