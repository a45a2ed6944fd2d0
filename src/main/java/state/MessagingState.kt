package state

/**
 * The messaging section's states (ConversationsContent): the chat being reached (initial), ready
 * with the user's conversations, the session over (log out to sign in again), or no chat to show.
 */
sealed interface MessagingState

data object MessagingInitial : MessagingState

data object MessagingReady : MessagingState

data object MessagingLoggedOut : MessagingState

data object MessagingEmpty : MessagingState
