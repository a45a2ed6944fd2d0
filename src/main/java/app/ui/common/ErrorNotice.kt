/*
 * Draws a centred, padded column with one text and one full-width button. The text falls back to a
 * string resource when message is null. The button calls onAction directly, and nothing is kept
 * between recompositions.
 */
package app.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import be.facq.pro.R

/**
 * A notice with one way on: the message (without one, what an account gives access to) and a
 * "Create account" button that runs onAction.
 */
@Composable
fun ErrorNotice(message: String?, onAction: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Only null falls back to the sign-in benefits resource; any non-null message is shown
        // exactly as passed.
        Text(
            text = message ?: stringResource(R.string.FacqPRO_NEW_GUEST_SIGN_IN_BENEFITS),
            style = MaterialTheme.typography.bodyLarge,
            textAlign = TextAlign.Center,
        )
        // The button is never disabled, so every tap reaches onAction.
        Button(onClick = onAction, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.FacqPRO_NEW_LOGIN_CREATE_ACCOUNT))
        }
    }
}
