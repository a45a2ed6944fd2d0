// Stands in for the Stream Chat Compose UI kit's channel info event of a user tapped (not served), under the
// name app/compose/actions/UserClickAction.java (kind 1) builds it by.
package chat.ui.event

import io.getstream.chat.android.models.User

class UserClick(private val user: User) : UserEvent()
