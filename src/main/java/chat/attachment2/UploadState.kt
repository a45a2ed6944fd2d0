package chat.attachment2

/** What an attachments entry point (app/attachments/ComposerActions) picks: its mode of upload. */
interface UploadState
