/*
 * Acts as a Compose visual transformation that restyles a text field's shown text through
 * annotateMessageText, passing maxAge, the body font style from the ItemSpec and a span coloured
 * with the theme's accent colour. The offset mapping is identity, so cursor and selection
 * positions map one to one onto the raw text.
 */
package chat.poll.ui

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import textformat.annotateMessageText
import theme.ItemSpec
import theme.ThemeValues

class ImageRequestMapper(
    private val maxAge: Long,
    private val fileStore: ItemSpec,
    private val configProvider: ThemeValues,
) : VisualTransformation {

    override fun filter(it: AnnotatedString): TransformedText {
        // Only the plain text is read, so any spans already on the input are dropped before
        // annotation.
        val s = it.text
        return TransformedText(
            annotateMessageText(
                s,
                this.maxAge,
                fileStore.body.fontStyle,
                SpanStyle(color = configProvider.accentColor),
            ),
            OffsetMapping.Identity,
        )
    }
}
