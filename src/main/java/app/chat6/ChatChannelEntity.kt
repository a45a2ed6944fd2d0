/*
 * Holds a channel response: a success flag and the channel identifier.
 */
package app.chat6

data class ChatChannelEntity(
    val success: Boolean,
    val channelId: String
)
