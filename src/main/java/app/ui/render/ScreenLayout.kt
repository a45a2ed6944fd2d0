@file:JvmName("ScreenLayout")

package app.ui.render

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.channels.ChannelActionMode
import app.channels.MessageComposerContent
import app.channels.MessageComposerState
import be.facq.pro.R
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.Command
import io.getstream.chat.android.models.User
import theming.Theme

/**
 * The message composer with the 21 parts app/channels/ChatComponentRenderer.kt's composer (D0)
 * takes, drawn as that composer draws it: on a surface, the composer the app runs
 * (app/channels/MessageComposerContent.kt) with the state's text, attachments and mode; typing,
 * removing an attachment and sending go to their callbacks; the label, header, footer and trailing
 * slots; a reply cancelled by its close button; the integrations and recording content as the
 * extras, shown while the user may send. As in D0, the attachments and commands clicks, the
 * mention, command and also-send choices, the recording actions and the input slot are left to the
 * slots; the app's composer state holds no mention or command suggestions, so their popups show none.
 */
@Composable
@JvmName("renderIndexed")
fun MessageComposer(
    state: MessageComposerState,
    onSendMessage: (String, List<Attachment>) -> Unit,
    modifier: Modifier,
    onAttachmentsClick: () -> Unit,
    onCommandsClick: () -> Unit,
    onValueChange: (String) -> Unit,
    onAttachmentRemoved: (Attachment) -> Unit,
    onCancelAction: () -> Unit,
    onMentionSelected: (User) -> Unit,
    onCommandSelected: (Command) -> Unit,
    onAlsoSendToChannelSelected: (Boolean) -> Unit,
    recordingActions: Theme,
    headerContent: @Composable ColumnScope.(MessageComposerState) -> Unit,
    footerContent: @Composable ColumnScope.(MessageComposerState) -> Unit,
    mentionPopupContent: @Composable (List<User>) -> Unit,
    commandPopupContent: @Composable (List<Command>) -> Unit,
    integrations: @Composable RowScope.(MessageComposerState) -> Unit,
    label: @Composable (MessageComposerState) -> Unit,
    input: @Composable RowScope.(MessageComposerState) -> Unit,
    audioRecordingContent: @Composable RowScope.(MessageComposerState) -> Unit,
    trailingContent: @Composable (MessageComposerState) -> Unit,
) {
    Surface(modifier) {
        MessageComposerContent(
            state = state,
            onInputChanged = onValueChange,
            onAttachmentRemoved = onAttachmentRemoved,
            onStateChanged = onSendMessage,
            label = label,
            headerContent = headerContent,
            trailingContent = trailingContent,
            channelActionMode = state.mode,
            modeContent = { if (it.mode is ChannelActionMode.Reply) IconButton(onClick = onCancelAction) { Icon(Icons.Filled.Close, stringResource(R.string.stream_compose_cancel)) } },
            showExtras = "send-message" in state.ownCapabilities,
            extrasContent = { integrations(it); audioRecordingContent(it) },
            footerContent = footerContent,
            validationErrors = emptyList(),
            validationErrorsContent = {},
            warnings = emptyList(),
            warningsContent = {},
            snackbarHostState = remember { SnackbarHostState() },
        )
    }
}
