/*
 * Draws a small message header: a 14 dp tinted icon followed by an optional caption label, both in
 * the secondary text color.
 */
package app.chat.support

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import theme.LocalAppColors
import theme.LocalAppTypography

var cachedIcon: ImageVector? = null

@Composable
fun MessageHeader(
    painter: Painter,
    modifier: Modifier = Modifier,
    text: String?,
    padding: PaddingValues = PaddingValues(start = 4.dp, top = 2.dp, end = 4.dp, bottom = 2.dp),
) {
    Row(
        modifier = modifier.padding(padding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has no content description, so accessibility services treat it as decorative.
        Icon(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.padding(end = 2.dp).size(14.dp),
            tint = LocalAppColors.current.textSecondary
        )
        // The label is composed only when text is not null. Its test tag lets UI tests find it.
        text?.let {
            Text(
                modifier = Modifier.testTag("Stream_MessageHeaderLabel"),
                text = it,
                color = LocalAppColors.current.textSecondary,
                style = LocalAppTypography.current.caption
            )
        }
    }
}
