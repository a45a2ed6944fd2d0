package filter

/** The message filter app/chat/support/MessageUtils.kt keeps in messageFilterProvider (unset by default). */
interface MessageFilter
