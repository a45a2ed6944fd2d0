package screen

/** What a channel screen's view model (app/chat/flow2/ChannelStateViewModel.kt) shows now. */
interface ChannelUiState

/** Nothing going on: the state the view model starts from and returns to when collapsed. */
object IdleState : ChannelUiState
