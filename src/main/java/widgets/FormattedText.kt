package widgets

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.fromHtml

/**
 * Text that comes from the content system with light HTML markup (bold, italics, links, line
 * breaks): the markup is drawn as styles instead of being shown as tags.
 */
@Composable
fun FormattedText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = MaterialTheme.typography.bodyLarge,
) {
    val formatted = remember(text) { AnnotatedString.fromHtml(text) }
    Text(text = formatted, modifier = modifier, style = style)
}
