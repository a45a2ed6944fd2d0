package app.chat.support

import app.presence.UserPresence
import io.getstream.chat.android.models.User

/** Whether this user's avatar shows the online dot: the user is online and presence shows it for them (the current user or the others). */
fun User.shouldShowOnlineIndicator(userPresence: UserPresence, currentUser: User?): Boolean {
    val presence = if (id == currentUser?.id) userPresence.currentUser else userPresence.otherUsers
    return online && presence.showOnlineIndicator
}
