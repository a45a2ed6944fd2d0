package chat.ui

/** The composer's attachments, as chat/ui/ComposerStateViewModel.java keeps them in its state flow. */
data class ComposerState(@JvmField val attachments: List<*>)
