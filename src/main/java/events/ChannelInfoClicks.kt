package events

import chat.ui.event.ConfirmationClick

// The channel info screen's clicks that carry no data, sent to its action callback
// (app/chat/ui4/ActionCallback.java, SequentialAction.java) like chat.ui.event.MediaAttachmentsClick.

data object ShowInfoClick : ConfirmationClick

data object ShowMembersClick : ConfirmationClick

data object CloseClick : ConfirmationClick

data object MuteClick : ConfirmationClick

data object DeleteClick : ConfirmationClick
