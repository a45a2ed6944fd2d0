/*
 * Provides composer UI pieces: a clickable username item, and a header row for the composer's
 * active action. The header picks an icon and title from the action mode, then lays out that icon,
 * the title and a close button in one row. The close button only forwards clicks to the caller's
 * onCancelAction.
 */
package app.chat4

import app.channels.ChannelActionMode
import app.channels.ChannelActionMode.Reply
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import be.facq.pro.R
import theme.LocalChatColors
import theme.LocalChatTypography

@Composable
public fun UsernameAction(
    username: String,
    onClick: () -> Unit
) {
    ClickableItem(onClick = onClick) {
        Text(text = username)
    }
}

@Composable
public fun ActiveActionHeader(
    activeAction: ChannelActionMode,
    onCancelAction: () -> Unit,
    modifier: Modifier
) {
    // Any action other than Reply gets the edit icon and title.
    val (icon, title) = if (activeAction is Reply) {
        // Reply is the only mode checked by type, so this branch gets the reply icon and the reply
        // title string.
        painterResource(R.drawable.stream_compose_ic_reply) to stringResource(R.string.stream_compose_reply_to_message)
    } else {
        painterResource(R.drawable.stream_compose_ic_edit) to stringResource(R.string.stream_compose_edit_message)
    }

    // The caller's modifier goes on the row, not on its children, so it sizes and pads the whole
    // header.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both icons have a null contentDescription, so accessibility services announce only the
        // title text.
        Icon(
            painter = icon,
            contentDescription = null,
            tint = LocalChatColors.current.iconColor
        )

        Text(
            text = title,
            color = LocalChatColors.current.textColor,
            style = LocalChatTypography.current.titleStyle
        )

        // The fixed testTag lets UI tests find the cancel button no matter which action is active.
        IconButton(
            onClick = onCancelAction,
            modifier = Modifier.testTag("Stream_ComposerCancelButton"),
        ) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = null
            )
        }
    }
}
