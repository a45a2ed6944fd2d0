package viewmodel

/** A channel's state as a screen keeps it; its flows are ui.ChannelUi's (app/chat/filters/SuspendStep.kt picks one). */
interface ChannelState
