package session

import io.getstream.chat.android.models.User

/** The user signed in to the chat (null before connecting). */
class CurrentUser(val user: User?)
