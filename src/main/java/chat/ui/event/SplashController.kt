package chat.ui.event

/**
 * The common type of the channel info screen's user, message, channel and confirmation events
 * (ChannelEvent, MessageEvent, UserEvent, ConfirmationEvent): a marker with no members.
 */
interface SplashController
