package names

/** A user's name as app/chat/support/MessageUtils.kt's userNameOf wraps it. */
data class UserName(val name: String)
