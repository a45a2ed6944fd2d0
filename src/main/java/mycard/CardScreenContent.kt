/*
 * Draws the card screen's action bar as one 56 dp row: back at the left, then, only while the
 * orientation callback reports portrait, card, refresh, brightness and share buttons at the right.
 * Each button just calls the lambda it was given, and the bar holds no state of its own. The
 * orientation is asked for through a lambda while composing, so the caller decides which value the
 * bar sees.
 */
package mycard

import android.content.res.Configuration
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.BrightnessHigh
import androidx.compose.material.icons.filled.CreditCard
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import be.facq.pro.R

/**
 * The card screen's action bar: back, then (in portrait only) the card, refresh, brightness and
 * share actions. In landscape the screen shows only the barcode, so only back stays.
 */
@Composable
fun CardScreenContent(
    onBrightnessClick: () -> Unit,
    onBackClick: () -> Unit,
    onRefresh: () -> Unit,
    onCardClick: () -> Unit,
    orientation: () -> Int,
    onShareClick: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().height(56.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = onBackClick) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
        }
        // The weighted spacer takes all free width, pushing the later buttons to the right end.
        Spacer(Modifier.weight(1f))
        // Any value other than portrait, landscape included, hides all four actions.
        if (orientation() == Configuration.ORIENTATION_PORTRAIT) {
            IconButton(onClick = onCardClick) {
                // Only this button has a spoken label; the other icons pass null.
                Icon(Icons.Filled.CreditCard, contentDescription = stringResource(R.string.FacqPRO_NEW_NAV_PURCHASING_CARD))
            }
            IconButton(onClick = onRefresh) { Icon(Icons.Filled.Refresh, contentDescription = null) }
            IconButton(onClick = onBrightnessClick) { Icon(Icons.Filled.BrightnessHigh, contentDescription = null) }
            IconButton(onClick = onShareClick) { Icon(Icons.Filled.Share, contentDescription = null) }
        }
    }
}
