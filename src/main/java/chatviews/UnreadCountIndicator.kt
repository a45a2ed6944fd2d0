/*
 * Draws an unread count as a badge; Java callers reach it as Collections2.show.
 */
@file:JvmName("Collections2")

package chatviews

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** A channel's unread count in a small badge of the given colour. */
@Composable
@JvmName("show")
fun UnreadCountIndicator(unreadCount: Int, modifier: Modifier, color: Color) {
    // An 18 dp minimum size with 9 dp corners makes a single digit a circle. Longer counts such as
    // 120 widen the box into a pill, with 4 dp of padding on each side.
    Box(
        modifier = modifier
            .defaultMinSize(minWidth = 18.dp, minHeight = 18.dp)
            .background(color, RoundedCornerShape(9.dp))
            .padding(horizontal = 4.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The count is printed as is, with no cap or hiding, so 0 and large values such as 1500
        // appear in full.
        Text(
            text = unreadCount.toString(),
            color = Color.White,
            textAlign = TextAlign.Center,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}
