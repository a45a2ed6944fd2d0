/*
 * Pairs an attachment's metadata with whether the picker has it selected.
 */
package chat.attachment2

import metadata.AttachmentMetaData

data class AttachmentPickerItemState(
    val attachmentMetaData: AttachmentMetaData,
    val isSelected: Boolean,
)
