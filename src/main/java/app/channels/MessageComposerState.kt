package app.channels

import android.util.Patterns
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.InputChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupPositionProvider
import io.getstream.chat.android.compose.ui.theme.ComposerInputFieldTheme
import io.getstream.chat.android.compose.ui.theme.StreamColors
import io.getstream.chat.android.compose.ui.theme.StreamTypography
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.Message

/** What the composer shows: the typed text, the attachments, the mode (a reply) and the user's channel capabilities. */
data class MessageComposerState(
    val inputValue: String = "",
    val attachments: List<Attachment> = emptyList(),
    val mode: ChannelActionMode = ChannelActionMode.None,
    val ownCapabilities: Set<String> = emptySet(),
)

/** The composer's mode: none (nothing to compose: no mode content, no attachments), a new message, or a reply quoting [Reply.message]. */
sealed class ChannelActionMode {
    object None : ChannelActionMode()
    object Send : ChannelActionMode()
    data class Reply(val message: Message) : ChannelActionMode()
}

/** The attachments picked for the next message, each removable. */
@Composable
fun ComposerAttachments(attachments: List<Attachment>, onAttachmentRemoved: (Attachment) -> Unit) {
    Row(Modifier.padding(bottom = 4.dp)) {
        attachments.forEach { a ->
            InputChip(selected = false, onClick = { onAttachmentRemoved(a) }, label = { Text(a.name ?: a.title.orEmpty()) }, modifier = Modifier.padding(end = 4.dp))
        }
    }
}

/** Places the composer's snackbar popup just above the composer. */
class AboveAnchorPopupPositionProvider : PopupPositionProvider {
    override fun calculatePosition(anchorBounds: IntRect, windowSize: IntSize, layoutDirection: LayoutDirection, popupContentSize: IntSize) =
        IntOffset(anchorBounds.left, anchorBounds.top - popupContentSize.height)
}

/** The input's text in the field's style, with web links and e-mail addresses marked as links (AutolinkTransformer's job). */
class ComposerVisualTransformation(
    private val theme: ComposerInputFieldTheme,
    private val typography: StreamTypography,
    private val colors: StreamColors,
) : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val linkStyle = SpanStyle(color = colors.primaryAccent, textDecoration = TextDecoration.Underline)
        val styled = buildAnnotatedString {
            append(text.text)
            addStyle(SpanStyle(color = theme.textStyle.color), 0, text.length)
            for (pattern in listOf(Patterns.WEB_URL, Patterns.EMAIL_ADDRESS)) {
                val links = pattern.matcher(text.text)
                while (links.find()) addStyle(linkStyle, links.start(), links.end())
            }
        }
        return TransformedText(styled, OffsetMapping.Identity)
    }
}
