// Stands in for the Stream Chat Compose UI kit's VisualMediaType (not served): which visual media
// the system attachments picker offers, as attachments/SystemAttachmentsPickerConfig.kt names it.
package attachments

enum class VisualMediaType { IMAGE_AND_VIDEO, IMAGE, VIDEO }
