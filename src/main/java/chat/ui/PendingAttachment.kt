package chat.ui

/**
 * One entry of a pending list: chat/ui/AttachmentActionLambda.java appends a blank one under a fresh
 * random key, and ComposerStateViewModel.hasChanges counts the entries that carry an upload.
 */
data class PendingAttachment(val text: String, val key: String, @JvmField val upload: Any?)
