package chat.ui.event

/**
 * The channel info screen's clicks (hide with or without its history, leave, media attachments):
 * a marker with no members.
 */
interface ConfirmationClick
