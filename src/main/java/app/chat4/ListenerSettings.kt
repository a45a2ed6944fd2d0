package app.chat4

/** The settings a context-backed signal listener follows: whether it hands signals on. */
class ListenerSettings(val enabled: Boolean = true)
