// Stands in for the Stream Chat Compose UI kit's typing indicator dot (not served), under the name the tree's
// typing indicator (app/chat/support/LayoutSamples.kt SpacedSamples: three dots started 200 ms apart, 3 dp apart)
// calls it by: a small dot whose opacity pulses, its pulse started after initialDelayMillis.
package app.chat.support

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.getstream.chat.android.compose.ui.theme.ChatTheme

@Composable
fun DelayedSample(initialDelayMillis: Int) {
    val alpha by rememberInfiniteTransition().animateFloat(
        initialValue = 0.5f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(600), RepeatMode.Reverse, StartOffset(initialDelayMillis)),
    )
    Box(Modifier.size(5.dp).background(ChatTheme.colors.textLowEmphasis.copy(alpha = alpha), CircleShape))
}
