/*
 * Renders a quoted message as one Compose Text. The text style comes from the isBlankText and
 * isShortText checks and from who wrote the replied message. The raw text is swapped for a
 * localized placeholder for deleted messages, polls, shared locations and attachment-only
 * messages. The result becomes an annotated string whose colors follow the quoted message's
 * author, and it is ellipsized after maxLines.
 */
package app.chat.support

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import be.facq.pro.R
import app.attachments2.isFileOrAudio
import app.navigation2.ConverterFunction
import chat.deletion.isDeleted
import chat.messages.isMessageFromUser
import com.google.android.gms.internal.measurement.b4_2
import io.getstream.chat.android.models.Location
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.Poll
import io.getstream.chat.android.models.User
import rendering.TextRenderer
import theme.ThemeLocals

/**
 * Represents the quoted message display.
 *
 * @param quotedMessage Message that represents the content that will be displayed.
 * @param me The current user, used to choose between own and other message styling.
 * @param modifier Modifier for styling.
 * @param repliedMessage The message this message is replying to.
 * @param maxLines Maximum number of lines of the quoted text.
 */
@Composable
internal fun QuotedMessageContent(
    quotedMessage: Message,
    me: User?,
    modifier: Modifier = Modifier,
    repliedMessage: Message?,
    maxLines: Int = 3,
) {
    // The blank and short checks win over authorship. Otherwise a missing replied message gets the
    // own-message style, and only a replied message from someone else gets the other-message
    // style.
    val textStyle =
        if (isBlankText(quotedMessage)) ThemeLocals.typography.current.blankTextStyle else {
            if (isShortText(quotedMessage)) {
                ThemeLocals.typography.current.shortTextStyle
            } else if (repliedMessage == null ||
                repliedMessage.isMessageFromUser(me)
            ) {
                ThemeLocals.ownMessageTheme.current.textStyle
            } else {
                ThemeLocals.otherMessageTheme.current.textStyle
            }
        }

    val formatter = ThemeLocals.quotedTextFormatter.current
    val ctx: Context = formatter.context
    var previewText: String = quotedMessage.text
    val quotedPoll: Poll? = quotedMessage.poll
    val quotedSharedLocation: Location? = quotedMessage.sharedLocation
    val quotedMessageAttachment = quotedMessage.attachments
        .firstOrNull()

    // The branches are checked in order, so a deleted message shows the deleted text even if it
    // carries a poll, a location or an attachment. The raw text stays only when no branch applies.
    if (quotedMessage.isDeleted()) {
        previewText = ctx.getString(R.string.stream_ui_message_list_message_deleted)
    } else if (quotedPoll != null) {
        previewText =
            ctx.getString(R.string.stream_compose_quoted_message_poll, quotedPoll.name)
    } else if (quotedSharedLocation != null) {
        // A location with no endAt gets the static text, and one with an endAt gets the live text.
        previewText = ctx.getString(
            if (quotedSharedLocation.endAt == null) {
                R.string.stream_ui_location_static_message_text
            } else {
                R.string.stream_ui_location_live_message_text
            },
        )
    } else if (previewText.isBlank() && quotedMessageAttachment != null) {
        // This is reached only when the text is blank. It tries the first attachment's name, then
        // its text, then its title, then a tag chosen by the attachment checks; if none of these
        // gives a value, the blank text is kept.
        previewText = quotedMessageAttachment.name
            ?: quotedMessageAttachment.text
            ?: quotedMessageAttachment.title
            ?: when {
                b4_2.f(quotedMessageAttachment) -> ctx.getString(R.string.stream_compose_quoted_message_image_tag)
                b4_2.e(quotedMessageAttachment) -> ctx.getString(R.string.stream_compose_quoted_message_giphy_tag)
                isFileOrAudio(quotedMessageAttachment) -> ctx.getString(R.string.stream_compose_quoted_message_file_tag)
                else -> null
            }
            ?: previewText
    }
    // Colors and link style follow the quoted message's own author, while the text style above
    // follows the replied message's author.
    val isMeRequired = quotedMessage.isMessageFromUser(me)
    val quotedMsgColor = formatter.textStyle(isMeRequired).color
    val linkStyle = formatter.linkStyle(isMeRequired)
    val mentionColor = formatter.mentionColor(isMeRequired)
    val fontFamily = formatter.typography.bodyStyle.spanStyle.fontFamily
    val converter = ConverterFunction(formatter, quotedMessage, repliedMessage, me)
    // This is built from previewText, so placeholders get the same colors, font and converter as
    // real message text.
    val annStr: AnnotatedString = TextRenderer.buildAnnotatedText(
        previewText,
        quotedMsgColor,
        fontFamily,
        linkStyle,
        mentionColor,
        emptyList(),
        converter
    )
    val horizontalPadding = ThemeLocals.dimens.current.quotedTextHorizontalPadding
    val verticalPadding = ThemeLocals.dimens.current.quotedTextVerticalPadding
    // Padding goes on the caller's modifier before the extra wrapper, and the test tag is added
    // last.
    Text(
        modifier = l3.h_2.c(
            modifier.padding(horizontal = horizontalPadding, vertical = verticalPadding)
        )
            .testTag("Stream_QuotedMessage"),
        text = annStr,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
        style = textStyle
    )
}
