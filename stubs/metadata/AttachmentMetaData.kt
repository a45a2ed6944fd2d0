// Stands in for the Stream Chat UI kit's AttachmentMetaData (not served here): a file the attachment
// picker offers, the type chat/attachment2/AttachmentPickerItemState.kt pairs with its selection. No
// built file reads its members; the app's picker (app/channels/MessagesContent.kt) makes Attachments.
package metadata

class AttachmentMetaData
