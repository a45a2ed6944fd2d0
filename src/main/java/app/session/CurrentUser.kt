package app.session

/** The connected user's id, null when nobody is signed in. */
fun currentUserId(): String? = SessionCookieCleaner.connectedUidKey.value
