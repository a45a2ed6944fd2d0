/*
 * Groups the flags and media type that decide which attachment sources a picker offers.
 */
package attachments

public data class SystemAttachmentsPickerConfig(
    val visualMediaAllowed: Boolean,
    val visualMediaAllowMultiple: Boolean,
    val visualMediaType: VisualMediaType,
    val filesAllowed: Boolean,
    val captureImageAllowed: Boolean,
    val captureVideoAllowed: Boolean,
    val pollAllowed: Boolean
)
