package components

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.size
import be.facq.pro.R

/** A text action leaving a flow before its end ("Skip"); while isLoading it shows progress and takes no clicks. */
@Composable
fun SkipButton(modifier: Modifier = Modifier, onClick: () -> Unit, isLoading: Boolean = false) {
    TextButton(onClick = onClick, modifier = modifier, enabled = !isLoading) {
        if (isLoading) {
            CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
        } else {
            Text(text = stringResource(R.string.FacqPRO_NEW_ONBOARDING_SKIP))
        }
    }
}
