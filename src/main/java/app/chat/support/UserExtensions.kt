/*
 * User extensions: initials from the user's name, and a match check that compares only ids and
 * ignores userPresence.
 */
package app.chat.support

import io.getstream.chat.android.models.User
import app.presence.UserPresence

fun User.toSingleLineName(): String {
    return normalizeWhitespace(input = name)
}

internal fun User.matchesPresence(userPresence: UserPresence, user: User?): Boolean {
    // The id comparison decides the result
    return id == user?.id
}
