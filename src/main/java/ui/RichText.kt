package ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

/** The colour of the text between <green> and </green>. */
private val Green = Color(0xFF009475)

private val greenTag = Regex("<green>(.*?)</green>", RegexOption.DOT_MATCHES_ALL)

/**
 * Text with inline styling: each part wrapped in <green>...</green> is drawn in the brand green,
 * the tags themselves are not shown. An unclosed tag stays as written.
 */
@Composable
fun RichText(modifier: Modifier = Modifier, text: String) {
    Text(text = styledText(text), modifier = modifier, style = MaterialTheme.typography.bodyMedium)
}

/** The annotated string RichText draws for text. */
private fun styledText(text: String): AnnotatedString = buildAnnotatedString {
    var start = 0
    for (match in greenTag.findAll(text)) {
        append(text.substring(start, match.range.first))
        withStyle(SpanStyle(color = Green)) { append(match.groupValues[1]) }
        start = match.range.last + 1
    }
    append(text.substring(start))
}
