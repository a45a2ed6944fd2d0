package app.attachments

import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AttachFile
import androidx.compose.material.icons.filled.InsertDriveFile
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.material.icons.filled.PhotoLibrary
import androidx.compose.material.icons.filled.Poll
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.compose.lambda.ComposableBody
import be.facq.pro.R

/**
 * The attachment composables (AttachmentButtonsLambdas, AttachmentPickerLambdas): the picker's
 * button icon and the icons of the attachment buttons, one for each kind ButtonsConfig names.
 */
class AttachmentLambdas private constructor(content: @Composable () -> Unit) : ComposableBody(content) {

  companion object {
    /** Files, media, capture and poll, in ButtonsConfig's order. */
    @JvmField val BUTTONS = AttachmentLambdas {
      Row {
        Icon(Icons.Filled.InsertDriveFile, null)
        Icon(Icons.Filled.PhotoLibrary, null)
        Icon(Icons.Filled.PhotoCamera, null)
        Icon(Icons.Filled.Poll, null)
      }
    }

    /** The attachments button, as the message composer shows it. */
    @JvmField val PICKER = AttachmentLambdas { Icon(Icons.Filled.AttachFile, stringResource(R.string.stream_compose_attachments)) }
  }
}
