package app.chat4

import events.Signal

/** Takes the signals a ListenerDispatcher hands on, in its list order. */
interface SignalListener {
    fun dispatch(signal: Signal)
}
