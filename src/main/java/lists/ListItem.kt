package lists

import io.getstream.chat.android.models.Message

/** The message of a list chosen to show its reactions. */
class ListItem(val message: Message)
