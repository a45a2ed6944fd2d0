/*
 * Lays out a chat message composer. A bottom-aligned row holds the input field, then the mode
 * content or a spacer, the optional extras and the trailing content, with the header and footer
 * content below it. The snackbar popup and the error and warning content follow outside that
 * column. The input field keeps its own TextFieldValue copy of the state's input and reports each
 * text edit through onInputChanged. The keyboard's Send action passes the current text, together
 * with the state's attachments, to onStateChanged. Editing is enabled only when the state's
 * capabilities include "send-message".
 */
package app.channels

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import app.theme.ComposerStartPadding
import be.facq.pro.R
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.models.Attachment

/**
 * Composer layout: the input row, the header and footer content, the snackbar popup
 * and the validation error and warning content.
 */
@Composable
internal fun MessageComposerContent(
    state: MessageComposerState,
    onInputChanged: (String) -> Unit,
    onAttachmentRemoved: (Attachment) -> Unit,
    onStateChanged: (String, List<Attachment>) -> Unit,
    label: @Composable (MessageComposerState) -> Unit,
    headerContent: @Composable ColumnScope.(MessageComposerState) -> Unit,
    trailingContent: @Composable (MessageComposerState) -> Unit,
    channelActionMode: ChannelActionMode,
    modeContent: @Composable RowScope.(MessageComposerState) -> Unit,
    showExtras: Boolean,
    extrasContent: @Composable RowScope.(MessageComposerState) -> Unit,
    footerContent: @Composable ColumnScope.(MessageComposerState) -> Unit,
    validationErrors: List<String>,
    validationErrorsContent: @Composable (List<String>) -> Unit,
    warnings: List<String>,
    warningsContent: @Composable (List<String>) -> Unit,
    snackbarHostState: SnackbarHostState,
) {
    Column(modifier = Modifier.padding(vertical = 4.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Bottom,
        ) {
            // Keyed on onStateChanged and state, so the lambda is rebuilt with each new state and
            // always sends the current attachments; sending "hi" with two attachments calls
            // onStateChanged("hi", those two).
            val onSend = remember(onStateChanged, state) {
                { input: String ->
                    onStateChanged(input, state.attachments)
                }
            }

            // The field runs in this RowScope with weight(1f), so it takes whatever width the
            // mode, extras and trailing content leave.
            ChannelInputFieldRow(
                state = state,
                onInputChanged = onInputChanged,
                onAttachmentRemoved = onAttachmentRemoved,
                onSend = onSend,
                label = label,
            )

            // Any mode other than None replaces the 16dp spacer, which otherwise keeps a gap
            // between the field and the content after it.
            if (channelActionMode !is ChannelActionMode.None) {
                modeContent(state)
            } else {
                Spacer(modifier = Modifier.size(16.dp))
            }

            if (showExtras) {
                extrasContent(state)
            }

            trailingContent(state)
        }

        // Header and footer are both drawn below the input row, header first.
        headerContent(state)

        footerContent(state)
    }

    // While no snackbar is current, no popup is composed, so nothing overlays the composer.
    if (snackbarHostState.currentSnackbarData != null) {
        Popup(popupPositionProvider = AboveAnchorPopupPositionProvider()) {
            SnackbarHost(hostState = snackbarHostState)
        }
    }

    // An empty list composes nothing; errors and warnings are drawn after the Column, not inside
    // it.
    if (validationErrors.isNotEmpty()) {
        validationErrorsContent(validationErrors)
    }

    if (warnings.isNotEmpty()) {
        warningsContent(warnings)
    }
}

/**
 * Text field of the composer; input is only enabled with the "send-message" capability.
 */
@Composable
internal fun RowScope.ChannelInputFieldRow(
    state: MessageComposerState,
    onInputChanged: (String) -> Unit,
    onAttachmentRemoved: (Attachment) -> Unit,
    onSend: (String) -> Unit,
    label: @Composable (MessageComposerState) -> Unit,
) {
    // Positional destructuring takes the state's first three components, so reordering the state's
    // properties would silently change these values.
    val (inputValue, attachments, cid) = state
    // This is an exact string match; without the capability the field is still drawn but disabled.
    val canSendMessage = state.ownCapabilities.contains("send-message")

    // remember has no keys, so this value is built once from the first input; later input changes
    // reach it only through the effect below.
    val textCopy = remember {
        mutableStateOf(TextFieldValue(text = inputValue))
    }
    // The text field edits a local TextFieldValue, so the cursor and selection survive
    // recomposition. When the state's input moves away from it, for example when it is cleared,
    // the effect replaces the local value. The new value starts with the cursor at the end.
    if (textCopy.value.text != inputValue) {
        // Update the local value when the state's input changes
        LaunchedEffect(inputValue) {
            // If the state's input changes to "hey", the local value becomes "hey" with selection
            // TextRange(3, 3).
            textCopy.value = TextFieldValue(text = inputValue, selection = TextRange(inputValue.length))
        }
    }

    // The decoration stacks the attachment previews above the text and overlays the label when
    // empty, inside the bordered field.
    val decoration: @Composable (@Composable () -> Unit) -> Unit = { innerTextField ->
        Column {
            if (cid !is ChannelActionMode.None && attachments.isNotEmpty()) {
                ComposerAttachments(
                    attachments = attachments,
                    onAttachmentRemoved = onAttachmentRemoved,
                )
            }
            Box {
                // The label follows the state's input, not the local copy, so it hides only once
                // the edit has reached the state.
                if (inputValue.isEmpty()) {
                    label(state)
                }
                innerTextField()
            }
        }
    }

    val theme = ChatTheme.messageComposerTheme.inputField
    val typography = ChatTheme.typography
    val colors = ChatTheme.colors
    val description = stringResource(R.string.stream_compose_cd_message_input)
    // The border colour comes from ChatTheme.colors, while its shape comes from the input field
    // theme.
    val border = BorderStroke(1.dp, ChatTheme.colors.borders)

    // Modifier order matters: the start padding sits outside the border, clip and background then
    // fill the rounded shape, and the final padding insets the text from that edge.
    BasicTextField(
        modifier = Modifier
            .animateContentSize()
            .fillMaxWidth()
            .padding(start = ComposerStartPadding)
            .weight(1f)
            .border(border, theme.borderShape)
            .clip(theme.borderShape)
            .background(theme.backgroundColor)
            .padding(PaddingValues(horizontal = 16.dp, vertical = 8.dp))
            .semantics { contentDescription = description }
            .testTag("Stream_ComposerInputField"),
        value = textCopy.value,
        keyboardActions = KeyboardActions(onSend = { onSend(textCopy.value.text) }),
        visualTransformation = remember(theme, typography, colors) {
            // Remembered on theme, typography and colors so the transformation is not rebuilt on
            // every recomposition.
            ComposerVisualTransformation(theme, typography, colors)
        },
        textStyle = theme.textStyle,
        cursorBrush = SolidColor(theme.cursorBrushColor),
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Sentences,
            imeAction = ImeAction.Send,
        ),
        onValueChange = { newValue ->
            textCopy.value = newValue
            if (newValue.text != inputValue) {
                // Forwarded only when the text differs from the state's input, so cursor or
                // selection moves update the local copy without a callback.
                onInputChanged(newValue.text)
            }
        },
        enabled = canSendMessage,
        singleLine = true,
        maxLines = 1,
        decorationBox = { innerTextField -> decoration(innerTextField) },
    )
}
