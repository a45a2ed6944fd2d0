package app.presence

import io.getstream.chat.android.models.Message

/**
 * Equality and the custom hashCode both depend only on message, so they agree.
 */
data class MessageResult(
    val message: Message
) {
    // Hashed and printed as a result whose channel is null.
    override fun hashCode(): Int = message.hashCode() * 31

    override fun toString(): String = "MessageResult(message=$message, channel=null)"
}
