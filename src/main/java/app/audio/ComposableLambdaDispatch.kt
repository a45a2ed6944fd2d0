/*
 * Routes a two-argument composable call to one of nine UI renderers selected by an integer kind
 * fixed at construction. Each branch casts the receiver, the argument and the two captured values
 * first and second to the types its renderer expects, so a mismatch throws a ClassCastException
 * during composition. Several branches look up their renderer through ThemeLocals at call time, so
 * the output follows whichever components and style are current in the composition.
 */
package app.audio

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import app.chat.flow2.ViewModelFactory
import app.chat.support.QuotedMessageComposables
import app.ui.render.Codecs
import app.ui2.ModifierFactory
import attachments.AttachmentPickerComposables
import attachments.AttachmentPreviewComposables
import chat.attachment2.AttachmentState
import content.MessageContentState
import images.AsyncImageState
import chat.ui2.ChannelListItems
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import items.ChannelItemState
import items.ListItemState
import messages.MessageItemState
import playback.AttachmentCallbacks
import previews.AttachmentPreviewLambda
import theme.ThemeLocals
import viewmodels.ChannelsViewModel

class ComposableLambdaDispatch(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : @Composable (Any?, Any?) -> Unit {

    @Composable
    override fun invoke(receiver: Any?, argument: Any?) {
        // The receiver is a Modifier for kinds 0 to 2, a LazyItemScope for 3 and 4, and a
        // ColumnScope for 5 to 8. Branches are listed out of numeric order, so check the number
        // rather than the position when editing.
        when (kind) {
            1 -> {
                // The receiver modifier goes through wrapContent with 3 and then withSize with the
                // theme's attachment content height before it reaches the renderer.
                ThemeLocals.components.current.renderAttachmentsContent(
                    modifier = ModifierFactory.withSize(
                        ModifierFactory.wrapContent(receiver as Modifier, 3),
                        ThemeLocals.style.current.attachmentContentHeight
                    ),
                    onAttachmentAction = first as (Any?) -> Unit,
                    trailingContent = second as (Any?, Any?) -> Unit,
                    state = argument as AttachmentState
                )
            }
            3 -> {
                ChannelListItems.renderChannelItem(
                    scope = receiver as LazyItemScope,
                    itemState = argument as ChannelItemState,
                    leadingContent = first as (Any?, Any?, Any?, Any?) -> Unit,
                    trailingContent = second as (Any?, Any?, Any?, Any?) -> Unit
                )
            }
            2 -> {
                AttachmentPickerComposables.renderAttachmentPicker(
                    state = argument as AttachmentState,
                    modifier = receiver as Modifier,
                    onAttachmentItemSelected = first as (Any?) -> Unit,
                    content = second as (Any?, Any?, Any?) -> Unit
                )
            }
            5 -> {
                ThemeLocals.components.current.renderMessageHeader(
                    scope = receiver as ColumnScope,
                    item = argument as MessageItemState,
                    onClick = first as () -> Unit,
                    onLongClick = second as () -> Unit
                )
            }
            6 -> {
                ThemeLocals.components.current.renderMessageFooter(
                    scope = receiver as ColumnScope,
                    item = argument as MessageItemState,
                    onClick = first as (Any?) -> Unit,
                    onLongClick = second as (Any?) -> Unit,
                    content = Codecs.codec
                )
            }
            4 -> {
                // Collecting the view model's user state inside composition makes this item
                // recompose when that state changes, and its value is cast to a nullable User.
                val userState = (first as ChannelsViewModel).user.collectAsState()
                ThemeLocals.components.current.renderChannelListItem(
                    scope = receiver as LazyItemScope,
                    itemState = argument as ListItemState,
                    currentUser = userState.value as User?,
                    onItemClick = second as (Any?) -> Unit
                )
            }
            // Unlike the other branches, kind 7 ignores argument and takes its state from first.
            7 -> {
                ThemeLocals.components.current.renderMessageContent(
                    scope = receiver as ColumnScope,
                    state = first as MessageContentState,
                    onClick = second as () -> Unit
                )
            }
            8 -> {
                QuotedMessageComposables.renderQuotedReply(
                    scope = receiver as ColumnScope,
                    message = argument as Message,
                    currentUser = first as User?,
                    quotedMessage = second as Message?
                )
            }
            // Uses the same modifier chain as kind 1 but is sized by the preview height. Here
            // first and second carry the options factory and the audio callbacks.
            0 -> {
                AttachmentPreviewComposables.renderAttachmentPreview(
                    modifier = ModifierFactory.withSize(
                        ModifierFactory.wrapContent(receiver as Modifier, 3),
                        ThemeLocals.style.current.attachmentPreviewHeight
                    ),
                    state = argument as AttachmentState,
                    options = first as ViewModelFactory,
                    audioCallbacks = second as AttachmentCallbacks
                )
            }
            else -> {
                // Any kind outside 0 to 8, for example 9 or -1, lands here and crossfades between
                // image states, with the content built from first and second.
                Crossfade(
                    targetState = argument as AsyncImageState,
                    content = AttachmentPreviewLambda(
                        18,
                        first as (Any?, Any?, Any?) -> Unit,
                        second as Attachment?
                    )
                )
            }
        }
    }

    /**
     * Fixes kind at 6, whose branch casts first and second to one-argument lambdas, matching these
     * parameter types. Argument must still be a MessageItemState at call time.
     */
    constructor(first: (Any?) -> Unit, second: (Any?) -> Unit) : this(6, first, second) {
        // reads the shared content lambda; the value itself is not used here
        Codecs.codec
    }
}
