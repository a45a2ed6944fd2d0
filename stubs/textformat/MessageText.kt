// Stands in for the Stream Chat Compose UI kit's message text annotation (not served), under the name the tree's
// message text visual transformation (chat/poll/ui/ImageRequestMapper.kt) calls it by: the text in its colour and
// font style, with web links and e-mail addresses in the link style (as app/channels/MessageComposerState.kt's
// ComposerVisualTransformation marks them).
package textformat

import android.util.Patterns
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle

/** [textColor] is a Compose Color's packed value. */
fun annotateMessageText(text: String, textColor: Long, fontStyle: FontStyle?, linkStyle: SpanStyle): AnnotatedString =
    buildAnnotatedString {
        append(text)
        addStyle(SpanStyle(color = Color(textColor.toULong()), fontStyle = fontStyle), 0, text.length)
        for (pattern in listOf(Patterns.WEB_URL, Patterns.EMAIL_ADDRESS)) {
            val links = pattern.matcher(text)
            while (links.find()) addStyle(linkStyle, links.start(), links.end())
        }
    }
