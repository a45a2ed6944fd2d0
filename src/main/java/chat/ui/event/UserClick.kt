package chat.ui.event

import io.getstream.chat.android.models.User

/** The channel info screen's event of a user tapped (app/compose/actions/UserClickAction.java, kind 1). */
class UserClick(val user: User) : UserEvent()
