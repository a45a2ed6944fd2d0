/*
 * Holds a token response: a success flag and the token string.
 */
package app.chat6

data class ChatTokenEntity(
    val success: Boolean,
    val token: String
)
