package events

/** A signal handed to the app's signal listeners (app/chat4/ListenerDispatcher.java): its name. */
data class Signal(val name: String)
