package chat.ui

/**
 * One attachment of the composer: whether it is [selected], the link preview found for it
 * ([urlInfo], null if none) and where its file is ([uri]); ComposerStateViewModel.hasChanges reads them.
 */
data class AttachmentState(
    @JvmField val selected: Boolean,
    @JvmField val urlInfo: Any?,
    @JvmField val uri: AttachmentUri?,
)

/** The location of an attachment's file. */
data class AttachmentUri(@JvmField val uri: android.net.Uri)
