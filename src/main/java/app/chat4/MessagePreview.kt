/*
 * Renders a clickable message row for Chat Compose, sends analytics events, and provides two
 * helpers that read a Long's 64 bits as unsigned. MessagePreviewItem lays out caller-supplied
 * header, content and footer slots in one row. MessageSenderRow, PreviewMessageContent and
 * MessageTimestamp are pieces that fit those slots, taking their sizes, colors and formatters from
 * ChatTheme. TrackScreen and TrackConnection log to an EventLogger, by default the one from
 * LocalEventLogger.
 */
@file:OptIn(ExperimentalFoundationApi::class)

package app.chat4

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.analytics.EventLogger
import app.analytics.LocalEventLogger
import app.chat.support.Timestamp
import app.chat.support.shouldShowOnlineIndicator
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User

/**
 * Shows the title and the preview text of a message.
 *
 * @param message The message item details that should be shown as a preview.
 */
@Composable
internal fun RowScope.PreviewMessageContent(
    message: Message,
    user: User?,
) {
    // weight(1f) gives this column the row width left over by the fixed-size avatar and timestamp,
    // so long text is ellipsized instead of pushing the timestamp out of the row.
    Column(
        modifier =
            Modifier
                .padding(
                    start = 4.dp,
                    end = 4.dp,
                ).weight(1f)
                .wrapContentHeight(),
        verticalArrangement = Arrangement.Center,
    ) {
        // Title and preview are each capped at one line, so long text can't make the row taller.
        Text(
            text = ChatTheme.messagePreviewFormatter.formatMessageTitle(message),
            style = ChatTheme.typography.bodyBold,
            fontSize = 16.sp,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            color = ChatTheme.colors.textHighEmphasis,
        )

        // Low-emphasis color sets the preview apart from the bold title above it.
        Text(
            text = ChatTheme.messagePreviewFormatter.formatMessagePreview(message, user),
            style = ChatTheme.typography.body,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            color = ChatTheme.colors.textLowEmphasis,
        )
    }
}

@Composable
internal fun MessageSenderRow(
    message: Message,
    user: User?,
) {
    // The avatar shows the message's sender, while user is passed as currentUser only to decide,
    // together with ChatTheme.userPresence, whether the online indicator appears.
    ChatTheme.componentFactory.UserAvatar(
        modifier =
            Modifier
                .padding(
                    start = ChatTheme.dimens.channelItemHorizontalPadding,
                    top = ChatTheme.dimens.channelItemVerticalPadding,
                    end = 4.dp,
                    bottom = ChatTheme.dimens.channelItemVerticalPadding,
                ).size(ChatTheme.dimens.channelAvatarSize),
        user = message.user,
        textStyle = ChatTheme.typography.title3Bold,
        showOnlineIndicator =
            message.user.shouldShowOnlineIndicator(
                userPresence = ChatTheme.userPresence,
                currentUser = user,
            ),
    )
}

@Composable
internal fun RowScope.MessageTimestamp(message: Message) {
    // align(Alignment.Bottom) pins the time to the row's bottom edge, overriding the row's
    // centered alignment.
    Column(
        modifier =
            Modifier
                .padding(
                    start = 4.dp,
                    top = ChatTheme.dimens.channelItemVerticalPadding,
                    end = ChatTheme.dimens.channelItemHorizontalPadding,
                    bottom = ChatTheme.dimens.channelItemVerticalPadding,
                ).wrapContentHeight()
                .align(Alignment.Bottom),
        horizontalAlignment = Alignment.End,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Timestamp(
                date = message.createdAt,
            )
        }
    }
}

@Composable
public fun MessagePreviewItem(
    message: Message,
    user: User?,
    onMessagePreviewClick: (Message) -> Unit,
    messageHeader: @Composable RowScope.(Message) -> Unit,
    messageContent: @Composable RowScope.(Message) -> Unit,
    messageFooter: @Composable RowScope.(Message) -> Unit,
) {
    // The whole row is one click target, and remember keeps a single MutableInteractionSource
    // across recompositions so ripple state isn't reset. Only onClick is supplied, so long press
    // and double tap do nothing.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .combinedClickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                    onClick = { onMessagePreviewClick(message) },
                ),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The slots run in this order with the same message and appear left to right, and a
            // slot using weight fills the width the others leave.
            messageHeader(message)
            messageContent(message)
            messageFooter(message)
        }
    }
}

@Composable
public fun TrackScreen(
    screenName: String,
    analyticsCollector: EventLogger = LocalEventLogger.current,
) {
    // With Unit as the key, the screen is logged once when this enters composition and again only
    // after it leaves and re-enters. A later screenName does not log on recomposition.
    DisposableEffect(Unit) {
        analyticsCollector.logScreen(screenName)
        onDispose { }
    }
}

@Composable
public fun TrackConnection(
    isConnect: () -> Boolean,
    source: String?,
    analyticsCollector: EventLogger =
        LocalEventLogger.current,
) {
    // rememberUpdatedState keeps the newest isConnect lambda, so flag() always calls the one
    // passed most recently.
    val flag by rememberUpdatedState(isConnect)
    // Runs again whenever the connection state changes
    DisposableEffect(flag()) {
        // The key is read during composition, so a change is logged only when this function
        // recomposes. For example, false then true logs false, then true, each with the same
        // source.
        analyticsCollector.logConnection(flag(), source)
        onDispose { }
    }
}

/** Reads the bits of [value] as an unsigned number. */
public fun ulongToDouble(value: Long): Double = (value ushr 11).toDouble() * 2048 + (value and 2047)

/** Formats the bits of [value] as an unsigned number in the given [radix]. */
public fun ulongToString(
    radix: Int,
    value: Long,
): String {
    // Non-negative values read the same signed or unsigned, so the built-in conversion is enough.
    if (value >= 0) {
        return value.toString(radix)
    }
    // Halve first so the division stays within the signed range, then correct the remainder
    var quotient = ((value ushr 1) / radix) shl 1
    // The multiply and subtract wrap around, but the result taken mod 2^64 is the true unsigned
    // remainder. It lies between 0 and 2*radix because halving first drops at most one step of the
    // quotient.
    var remainder = value - quotient * radix
    // Take radix 10 and value -1, which is 18446744073709551615 unsigned. This gives quotient
    // 1844674407370955160 and remainder 15, which corrects to remainder 5 and quotient
    // 1844674407370955161.
    if (remainder >= radix) {
        remainder -= radix
        quotient += 1
    }
    // The remainder is now below radix, so it is a single digit, and concatenation gives the full
    // number, here 18446744073709551615.
    return quotient.toString(radix) + remainder.toString(radix)
}
