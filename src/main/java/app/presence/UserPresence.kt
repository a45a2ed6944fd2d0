/*
 * Pairs presence info for the current user and the others, each defaulting to PresenceInfo().
 */
package app.presence

data class UserPresence(
    val currentUser: PresenceInfo = PresenceInfo(),
    val otherUsers: PresenceInfo = PresenceInfo()
)
