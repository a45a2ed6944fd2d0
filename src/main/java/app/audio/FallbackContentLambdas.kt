package app.audio

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import be.facq.pro.R
import chat.attachment2.AttachmentState

/**
 * The content of the quoted and unsupported attachment renderers (QuotedPresets for QuotedPattern,
 * UnsupportedPresets for UnsupportedPattern): what a message's attachments show, in the given
 * modifier, for the message the attachment state holds.
 */
@Suppress("UNCHECKED_CAST")
class FallbackContentLambdas private constructor(content: @Composable (Modifier, AttachmentState) -> Unit) :
  (Modifier, AttachmentState, Composer, Int) -> Unit by (content as (Modifier, AttachmentState, Composer, Int) -> Unit) {

  companion object {
    /** The first attachment (the one QuotedPattern accepts) by its name, quoted as a reply quotes its text. */
    @JvmField val QUOTED = FallbackContentLambdas { modifier, state ->
      val attachment = state.message.attachments.first()
      Text(attachment.name ?: attachment.title.orEmpty(), modifier, style = MaterialTheme.typography.bodySmall, fontStyle = FontStyle.Italic, maxLines = 1)
    }

    /** Attachments no other renderer takes (UnsupportedPattern accepts all): the message list's "cannot be shown" text. */
    @JvmField val UNSUPPORTED = FallbackContentLambdas { modifier, _ ->
      Text(stringResource(R.string.stream_ui_message_list_attachment_display_error), modifier, style = MaterialTheme.typography.bodyMedium)
    }
  }
}
